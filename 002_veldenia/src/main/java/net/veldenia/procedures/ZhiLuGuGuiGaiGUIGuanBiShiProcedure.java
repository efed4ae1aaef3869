/*
 * Resets the persistent flag to 0, so the next opening loads the menu again.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class ZhiLuGuGuiGaiGUIGuanBiShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("智颅蛊guike", 0);
	}
}
