/*
 * Reports the persistent-data flag that SDJG1 toggles; false for null or a missing key.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class SDJG2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().getBoolean("显示价格")) {
			return true;
		}
		return false;
	}
}
