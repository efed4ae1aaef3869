/*
 * Returns true when any of the five renwu slots holds 10, whatever rwdh is, and false for a null
 * entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw10dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// This test passes only if every slot differs from 10, so a single match in any slot turns
		// the result to true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 10) {
			return false;
		}
		return true;
	}
}
