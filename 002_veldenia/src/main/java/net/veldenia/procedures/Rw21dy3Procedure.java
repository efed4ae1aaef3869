/*
 * Reports whether any of the entity's five renwu values equals 21; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw21dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// rwdh is not read here, and the OR stops at the first slot holding 21.
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 21 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 21 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 21 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 21
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 21);
	}
}
