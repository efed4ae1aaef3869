/*
 * Returns true when at least one of renwu1 to renwu5 in the entity's player data equals 19,
 * whatever rwdh holds; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw19dy3Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Only the case where every slot differs from 19 reaches false here.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 19 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 19
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 19 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 19
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 19) {
			return false;
		}
		return true;
	}
}
