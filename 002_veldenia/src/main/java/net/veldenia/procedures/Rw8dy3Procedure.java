/*
 * Returns true when at least one of renwu1 through renwu5 on a non-null entity equals 8.0; null
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw8dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The negated && chain is true only when no slot holds 8.0, which yields false. rwdh is
		// not consulted here.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 8.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 8.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 8.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 8.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 8.0)) {
			return false;
		}
		return true;
	}
}
