/*
 * Picks a random texture for a ZhongzhounanguxiuEntity, then passes the entity on to
 * NanGuXiuShiTiChuShiShengChengShiProcedure. Each branch draws a fresh Math.random(), so the chain
 * is a run of 20% trials. The first texture has chance 0.2, the second 0.8 × 0.2 = 0.16, and the
 * n-th 0.2 × 0.8^(n-1), down to about 0.034 for the ninth. The tenth takes the remaining 0.8^9 ≈
 * 0.134. Entities of other types get no texture but still reach the shared call.
 */
package net.veldenia.procedures;

import net.veldenia.entity.ZhongzhounanguxiuEntity;
import net.minecraft.world.entity.Entity;

public class ZhongzhounanguxiuShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Because a new number is drawn at every test, the chance of each texture is not 0.2; it
		// shrinks by a factor of 0.8 at each step down the chain.
		if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi2");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi3");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi4");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi5");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi6");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi7");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi8");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi9");
		} else {
			if (entity instanceof ZhongzhounanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("zhongzhounangushi10");
		}
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}
