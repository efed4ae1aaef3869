/*
 * Returns true when rwdh is exactly 1.0 and not all five renwu slots equal 8.0; null gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw8dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// && binds tighter than ||, so this reads (all five equal 8.0) || rwdh != 1.0. With renwu1
		// = 8, the rest 0 and rwdh = 1, it is false, so the method returns true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 8.0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 8.0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 8.0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 8.0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 8.0
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1.0) {
			return false;
		}
		return true;
	}
}
