/*
 * Reports whether none of the entity's five renwu values is 22 and rwdh is 0; a null entity gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw22dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A single slot at 22, or rwdh other than 0, makes the result false.
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 22 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 22
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 22 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh == 0);
	}
}
