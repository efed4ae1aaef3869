/*
 * Returns true when any one of renwu1 to renwu5 in the entity's player variables equals 16,
 * without checking rwdh; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw16dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, renwu3 at 16 with the other slots at 0 gives true.
		return ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 16 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 16
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 16 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 16
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 16);
	}
}
