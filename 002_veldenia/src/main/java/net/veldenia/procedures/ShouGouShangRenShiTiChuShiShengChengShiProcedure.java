/*
 * Sets the texture key "njnvguxiu8" on a ShouGouShangRenEntity; any other entity type is left
 * unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.entity.ShouGouShangRenEntity;
import net.minecraft.world.entity.Entity;

public class ShouGouShangRenShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity) instanceof ShouGouShangRenEntity animatable)
			animatable.setTexture("njnvguxiu8");
	}
}
