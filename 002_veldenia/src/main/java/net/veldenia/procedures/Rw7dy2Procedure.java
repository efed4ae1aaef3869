/*
 * Returns true when any of renwu1 through renwu5 on a non-null entity equals 7.0; otherwise, or
 * for null, returns false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw7dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The || chain stops at the first slot that matches, so renwu1 = 7.0 decides the result
		// without reading the rest.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 7.0
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 7.0
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 7.0
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 7.0
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 7.0) {
			return true;
		}
		return false;
	}
}
