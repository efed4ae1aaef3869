/*
 * Reads the PLAYER_VARIABLES attachment once and tests sanzhao1 against one value. For example, a
 * sanzhao1 of 7 or 18 returns false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SZ18Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when sanzhao1 is exactly 8; a null entity gives false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 8) {
			return true;
		}
		return false;
	}
}
