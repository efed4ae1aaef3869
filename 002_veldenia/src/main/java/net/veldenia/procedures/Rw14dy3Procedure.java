/*
 * Reports whether any of the five per-player slots renwu1 to renwu5 holds the value 14; returns
 * false for a null entity or when none does.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw14dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The five slots are checked in order and the first match short-circuits the rest.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 14
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 14 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 14
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 14 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 14)) {
			return true;
		}
		return false;
	}
}
