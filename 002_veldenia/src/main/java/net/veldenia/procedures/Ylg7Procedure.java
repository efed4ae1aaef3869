/*
 * Subtracts one from the entity's persistent-data double under "操作元石数量-数字", with no lower bound.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class Ylg7Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("操作元石数量-数字", (entity.getPersistentData().getDouble("操作元石数量-数字") - 1));
	}
}
