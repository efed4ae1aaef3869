/*
 * Returns true only when no slot renwu1 to renwu5 holds 14 and rwdh is exactly 0. This is the
 * state in which Rw14Procedure, without the item held, raises rwdh to 1. A null entity gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw14dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0) {
			return true;
		}
		return false;
	}
}
