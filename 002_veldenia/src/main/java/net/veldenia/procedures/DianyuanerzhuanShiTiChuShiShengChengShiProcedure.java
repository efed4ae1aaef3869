/*
 * Sets the texture of a DianyuanerzhuanEntity to "njnvguxiu5"; a null entity or any other entity
 * type is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianyuanerzhuanEntity;
import net.minecraft.world.entity.Entity;

public class DianyuanerzhuanShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof DianyuanerzhuanEntity animatable)
			animatable.setTexture("njnvguxiu5");
	}
}
