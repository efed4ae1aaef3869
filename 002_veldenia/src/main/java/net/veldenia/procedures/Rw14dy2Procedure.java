/*
 * Because && binds tighter than ||, this returns false when all five slots hold 14 or rwdh is not
 * 1, and true otherwise. For example, rwdh 1 with renwu3 = 0 gives true, while rwdh 0 or 2 gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw14dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 14
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1) {
			return false;
		}
		return true;
	}
}
