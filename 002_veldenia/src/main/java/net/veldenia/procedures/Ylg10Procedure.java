/*
 * Stores 1000 as a double in the entity's persistent data, replacing any value under that key.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class Ylg10Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("操作元石数量-单位", 1000);
	}
}
