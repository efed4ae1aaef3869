/*
 * Returns true when rwdh is exactly 1 and at least one of renwu1 to renwu5 is not 19; a null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw19dy2Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Since && binds tighter than ||, all five slots at 19, or rwdh not 1, returns false; for
		// example renwu1=19, the others 0 and rwdh=1 returns true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 19 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 19
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 19 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 19
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 19 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1) {
			return false;
		}
		return true;
	}
}
