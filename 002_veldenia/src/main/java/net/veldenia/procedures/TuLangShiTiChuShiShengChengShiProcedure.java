/*
 * Sets the persistent-data key zhuanshu to 1, which is separate from the PLAYER_VARIABLES
 * attachment field.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class TuLangShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 1);
	}
}
