/*
 * Tells whether rwdh is exactly 1 and at least one of renwu1 to renwu5 differs from 26, and a null
 * entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw26dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// False needs all five slots at 26 or rwdh not 1, so renwu1 = 26, renwu2 = 0 and rwdh = 1
		// returns true.
		if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 26)
				|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 1)))) {
			return false;
		}
		return true;
	}
}
