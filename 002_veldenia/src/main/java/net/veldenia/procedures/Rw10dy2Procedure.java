/*
 * Returns true when rwdh is exactly 1 and at least one renwu slot differs from 10; a null entity
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw10dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// && binds tighter than ||, so this reads as (all five slots are 10) or (rwdh is not 1);
		// for example, rwdh 1 with renwu1 at 3 returns true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 10
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 10
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1) {
			return false;
		}
		return true;
	}
}
