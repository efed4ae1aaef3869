/*
 * Returns true when rwdh is exactly 1.0 and not all five renwu slots equal 9.0; null gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw9dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Precedence groups this as (all five equal 9.0) || rwdh != 1.0. With every slot at 9 the
		// result is false whatever rwdh holds.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 9.0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 9.0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 9.0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 9.0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 9.0
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1.0) {
			return false;
		}
		return true;
	}
}
