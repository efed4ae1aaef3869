/*
 * Predicate over the entity's PLAYER_VARIABLES attachment: execute reads sanzhao4 once and
 * compares it to 3, changing nothing. Neighbouring values such as 2 or 4 yield false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SZ43Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when sanzhao4 is exactly 3; a null entity gives false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 == 3) {
			return true;
		}
		return false;
	}
}
