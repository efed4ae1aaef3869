/*
 * Returns true when any of the five renwu slots holds 12, regardless of rwdh, and false for a null
 * entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw12dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// False is returned only when all five slots differ from 12, so one slot at 12 yields
		// true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 12) {
			return false;
		}
		return true;
	}
}
