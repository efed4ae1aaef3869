/*
 * Returns true only when none of the five renwu slots holds 10 and rwdh is 0; a null entity gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw10dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each getData call reads the same attached player variables, and the && chain stops at
		// the first slot that equals 10.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0) {
			return true;
		}
		return false;
	}
}
