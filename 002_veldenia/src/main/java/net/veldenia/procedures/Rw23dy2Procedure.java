/*
 * Reports whether the entity's rwdh is 1 while its five renwu values are not all 23; a null entity
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw23dy2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The negation spans only the AND chain, so renwu1=23, renwu2=5 and rwdh=1 yields true.
		return !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 23 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 23 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 23 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 23
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 23) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh == 1);
	}
}
