/*
 * Resets "操作元石数量-数字" to 0 and sets "操作元石数量-单位" to 100 in the entity's persistent data.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class Ylg8Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("操作元石数量-数字", 0);
		entity.getPersistentData().putDouble("操作元石数量-单位", 100);
	}
}
