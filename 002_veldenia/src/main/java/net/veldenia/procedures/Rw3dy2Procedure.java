/*
 * Tells whether rwdh is 1 and at least one of the five renwu slots differs from 3, and a null
 * entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw3dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Every slot at 3 or any rwdh other than 1 returns false, so renwu2 = 3 with rwdh = 1
		// still returns true.
		if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 3
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 3
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 3
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 3
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 3)
				|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 1)))) {
			return false;
		}
		return true;
	}
}
