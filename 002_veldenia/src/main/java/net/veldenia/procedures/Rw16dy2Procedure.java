/*
 * Returns true only when rwdh is 1 and renwu1 to renwu5 do not all hold the value compared below;
 * a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw16dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The negation covers the whole OR, so an rwdh other than 1 yields false on its own.
		return !(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 26
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 26)
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh != 1);
	}
}
