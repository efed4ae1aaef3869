/*
 * Reports whether any of the five renwu slots in an entity's player variables holds 24, and gives
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw24dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 24
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 24
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 24
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 24
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 24) {
			// Reached only when all five slots differ from 24.
			return false;
		}
		return true;
	}
}
