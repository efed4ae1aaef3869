/*
 * Picks a random texture for a ZhongzhounvgushiEntity, then hands the entity to the same
 * NanGuXiuShiTiChuShiShengChengShiProcedure used for the male variant. Each else-if draws a new
 * random number and succeeds at 20%. Texture n therefore has chance 0.2 × 0.8^(n-1): 0.2 for the
 * first, 0.16 for the second, and about 0.034 for the ninth. The final else takes 0.8^9 ≈ 0.134.
 * Any other entity type keeps its texture but still gets the shared call.
 */
package net.veldenia.procedures;

import net.veldenia.entity.ZhongzhounvgushiEntity;
import net.minecraft.world.entity.Entity;

public class ZhongzhounvgushiShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi2");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi3");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi4");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi5");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi6");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi7");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi8");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi9");
		} else {
			if (entity instanceof ZhongzhounvgushiEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounvgushi10");
		}
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}
