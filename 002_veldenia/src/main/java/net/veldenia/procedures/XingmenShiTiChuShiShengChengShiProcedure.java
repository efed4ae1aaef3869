/*
 * Puts a XingmenEntity into its "idle" animation, ignoring a null entity or any other entity type.
 */
package net.veldenia.procedures;

import net.veldenia.entity.XingmenEntity;
import net.minecraft.world.entity.Entity;

public class XingmenShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof XingmenEntity) {
			((XingmenEntity) entity).setAnimation("idle");
		}
	}
}
