/*
 * Flips a boolean flag stored in the entity's persistent data, leaving a null entity untouched.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class SDJG1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// getBoolean yields false for a missing key, so the first call stores true.
		if (entity.getPersistentData().getBoolean("显示价格")) {
			entity.getPersistentData().putBoolean("显示价格", false);
		} else if (!entity.getPersistentData().getBoolean("显示价格")) {
			entity.getPersistentData().putBoolean("显示价格", true);
		}
	}
}
