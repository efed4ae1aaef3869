/*
 * Reads the PLAYER_VARIABLES attachment once and tests sanzhao2 against zero. For example, a
 * sanzhao2 of 1 or 20 returns false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SZ20Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when sanzhao2 is exactly 0; a null entity gives false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 0) {
			return true;
		}
		return false;
	}
}
