/*
 * Tells whether at least one of renwu1 to renwu5 holds 2, and a null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw2dy4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The slots are checked in order and the test stops at the first slot equal to 2, and rwdh
		// plays no part.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 2
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 2
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 2
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 2
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 2) {
			return false;
		}
		return true;
	}
}
