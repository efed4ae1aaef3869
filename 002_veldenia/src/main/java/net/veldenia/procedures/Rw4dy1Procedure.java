/*
 * Tells whether none of the five renwu slots equals 4 and rwdh is 0, and a null entity yields
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw4dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each field is fetched through a fresh getData call, and any slot at 4 or rwdh not 0
		// gives false.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 4
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 4)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh == 0)) {
			return true;
		}
		return false;
	}
}
