/*
 * Reads the entity's PLAYER_VARIABLES attachment and returns a boolean gate. For example, renwu3 =
 * 15 gives false whatever rwdh holds, while renwu1 to renwu5 all unequal to 15 with rwdh = 0 gives
 * true.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw15dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// First dialogue page of quest 15: none of renwu1 to renwu5 holds 15 and rwdh is 0, as in Rw14dy1 and Rw16dy1.
		return ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 15 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 15 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 15
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 15 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0);
	}
}
