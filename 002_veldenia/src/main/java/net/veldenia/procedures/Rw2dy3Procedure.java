/*
 * Tells whether rwdh equals 1 and the five renwu slots are not all 2, and a null entity yields
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw2dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// With renwu1 = 2, renwu3 = 5 and rwdh = 1 neither branch of the or holds, so this returns
		// true.
		if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 2
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 2
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 2
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 2
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 2)
				|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 1)))) {
			return false;
		}
		return true;
	}
}
