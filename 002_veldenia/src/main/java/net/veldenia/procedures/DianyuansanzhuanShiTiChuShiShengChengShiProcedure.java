/*
 * Sets the texture of a DianyuansanzhuanEntity to "njnvguxiu1"; a null entity or any other entity
 * type is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianyuansanzhuanEntity;
import net.minecraft.world.entity.Entity;

public class DianyuansanzhuanShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof DianyuansanzhuanEntity animatable)
			animatable.setTexture("njnvguxiu1");
	}
}
