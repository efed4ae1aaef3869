/*
 * Tells whether no renwu1 to renwu5 slot equals 5 while rwdh is 0, and a null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw5dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, renwu1 = 5 makes this false even when rwdh is 0, and rwdh = 1 does the same
		// with no slot at 5.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 5)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0)) {
			return true;
		}
		return false;
	}
}
