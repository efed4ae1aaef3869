/*
 * Reports whether any of the five renwu slots in the entity's player variables equals 25; a null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw25dy3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 25) {
			// Reached only when all five slots differ from 25.
			return false;
		}
		return true;
	}
}
