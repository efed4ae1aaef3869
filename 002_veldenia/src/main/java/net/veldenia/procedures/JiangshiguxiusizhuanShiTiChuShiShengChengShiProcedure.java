/*
 * Picks one of three sizhuan textures at random for a new JiangShiGuXiuEntity, then passes the
 * entity on to NanGuXiuShiTiChuShiShengChengShiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.entity.JiangShiGuXiuEntity;
import net.minecraft.world.entity.Entity;

public class JiangshiguxiusizhuanShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() <= 0.3) {
			if (entity instanceof JiangShiGuXiuEntity animatable)
				animatable.setTexture("sizhuan_jiangshi");
		} else if (Math.random() <= 0.6) {
			if (entity instanceof JiangShiGuXiuEntity animatable)
				animatable.setTexture("sizhuan_jiangshi2");
		} else {
			if (entity instanceof JiangShiGuXiuEntity animatable)
				animatable.setTexture("sizhuan_jiangshi3");
		}
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}
