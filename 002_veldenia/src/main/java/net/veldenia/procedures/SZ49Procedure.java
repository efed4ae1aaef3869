/*
 * Predicate over the entity's PLAYER_VARIABLES attachment: execute reads sanzhao4 once and
 * compares it to 9, changing nothing. Neighbouring values such as 8 or 10 yield false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SZ49Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when sanzhao4 is exactly 9; a null entity gives false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao4 == 9) {
			return true;
		}
		return false;
	}
}
