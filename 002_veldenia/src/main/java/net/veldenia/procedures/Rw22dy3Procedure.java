/*
 * Reports whether any of the entity's five renwu values equals 22; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw22dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// rwdh is not read here, and the OR stops at the first slot holding 22.
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 22 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 22 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 22 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 22
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 22);
	}
}
