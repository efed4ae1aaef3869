/*
 * Tells whether at least one renwu slot of the entity holds 4, and a null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw4dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Only five slots all different from 4 yield false, and rwdh is ignored here.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 4) {
			return false;
		}
		return true;
	}
}
