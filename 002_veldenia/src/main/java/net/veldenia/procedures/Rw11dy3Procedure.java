/*
 * Returns true when any of the five renwu slots holds 11, ignoring rwdh, and false for a null
 * entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw11dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The early false applies only when every slot differs from 11, so one matching slot is
		// enough for true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 11
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 11
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 11
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 11
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 11) {
			return false;
		}
		return true;
	}
}
