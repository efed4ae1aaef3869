/*
 * Returns true when none of renwu1 through renwu5 on a non-null entity equals 1.0; null gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rwdy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Unlike the checks that also require rwdh, this one tests the five renwu slots only.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 1.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 1.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 1.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 1.0)
				&& !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 1.0)) {
			return true;
		}
		return false;
	}
}
