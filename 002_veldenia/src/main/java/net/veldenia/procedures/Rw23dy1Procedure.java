/*
 * Reports whether none of the entity's five renwu values is 23 and rwdh is 0; a null entity gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw23dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A single slot at 23, or rwdh other than 0, makes the result false.
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 23 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 23 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 23 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 23
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 23 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh == 0);
	}
}
