/*
 * Reports whether none of the entity's five renwu values is 21 and rwdh is 0; a null entity gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw21dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A single slot at 21, or rwdh other than 0, makes the result false.
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 21 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 21 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 21 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 21
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 21 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh == 0);
	}
}
