/*
 * Reports whether any of the entity's five renwu values equals 23; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw23dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// rwdh is not read here, and the OR stops at the first slot holding 23.
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 23 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 23 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 23 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 23
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 23);
	}
}
