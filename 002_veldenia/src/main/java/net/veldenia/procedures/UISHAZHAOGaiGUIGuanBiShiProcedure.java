/*
 * Resets the entity's persistent "ShaZhao" value to 0; a null entity is ignored.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class UISHAZHAOGaiGUIGuanBiShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("ShaZhao", 0);
	}
}
