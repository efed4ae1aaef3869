/*
 * Returns true when rwdh is exactly 1 and at least one renwu slot differs from 12; a null entity
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw12dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// && binds before ||, so this is (all five slots are 12) or (rwdh is not 1); for example,
		// rwdh 1 with renwu5 at 7 returns true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 12
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1) {
			return false;
		}
		return true;
	}
}
