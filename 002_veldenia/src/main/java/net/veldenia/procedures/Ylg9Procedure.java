/*
 * Sets the entity's persistent-data "操作元石数量-单位" to 100, leaving the count key alone.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class Ylg9Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("操作元石数量-单位", 100);
	}
}
