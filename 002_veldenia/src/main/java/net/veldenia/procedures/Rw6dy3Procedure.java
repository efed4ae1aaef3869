/*
 * Tells whether at least one of renwu1 to renwu5 holds 6, and a null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw6dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Five slots all different from 6 are the only case returning false, and rwdh is not
		// checked.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 6
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 6
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 6
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 6
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 6) {
			return false;
		}
		return true;
	}
}
