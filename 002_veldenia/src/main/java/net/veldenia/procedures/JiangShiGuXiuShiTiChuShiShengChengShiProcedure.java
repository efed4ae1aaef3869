/*
 * Picks one of three textures at random for a new JiangShiGuXiuEntity, then hands the entity to
 * NanGuXiuShiTiChuShiShengChengShiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.entity.JiangShiGuXiuEntity;
import net.minecraft.world.entity.Entity;

public class JiangShiGuXiuShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() <= 0.3) {
			if (entity instanceof JiangShiGuXiuEntity animatable)
				animatable.setTexture("jiangshi");
		} else if (Math.random() <= 0.6) {
			if (entity instanceof JiangShiGuXiuEntity animatable)
				animatable.setTexture("jiangshi2");
		} else {
			if (entity instanceof JiangShiGuXiuEntity animatable)
				animatable.setTexture("jiangshi3");
		}
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}
