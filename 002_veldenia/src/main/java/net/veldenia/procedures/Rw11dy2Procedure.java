/*
 * Returns true when rwdh is exactly 1 and at least one renwu slot differs from 11; a null entity
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw11dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Because && groups before ||, this is (all five slots are 11) or (rwdh is not 1); for
		// example, rwdh 1 with renwu2 at 0 returns true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 11
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 11
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 11
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 11
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 11
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1) {
			return false;
		}
		return true;
	}
}
