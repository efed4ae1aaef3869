/*
 * Returns true when at least one of renwu1 through renwu5 on a non-null entity equals 9.0; null
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw9dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Only when no slot holds 9.0 does the method return false. rwdh plays no part in this
		// check.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 9.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 9.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 9.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 9.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 9.0)) {
			return false;
		}
		return true;
	}
}
