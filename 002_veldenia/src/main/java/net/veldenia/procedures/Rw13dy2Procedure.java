/*
 * Returns true when any of the five renwu slots holds 13; rwdh is not read, and a null entity
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw13dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The early false needs every slot to differ from 13, so a single slot at 13 gives true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 13
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 13
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 13
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 13
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 13) {
			return false;
		}
		return true;
	}
}
