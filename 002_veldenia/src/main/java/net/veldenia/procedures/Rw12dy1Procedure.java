/*
 * Returns true only when no renwu slot holds 12 and rwdh is 0; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw12dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A single slot equal to 12, or rwdh other than 0, breaks the && chain and leads to false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 12
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0) {
			return true;
		}
		return false;
	}
}
