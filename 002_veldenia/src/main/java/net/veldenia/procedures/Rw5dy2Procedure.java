/*
 * Tells whether rwdh is exactly 1 and at least one renwu slot differs from 5, and a null entity
 * yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw5dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The negation returns false for all five slots at 5 or rwdh not 1, and otherwise returns
		// true.
		if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 5)
				|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 1)))) {
			return false;
		}
		return true;
	}
}
