/*
 * Reports true only when none of the five renwu slots holds 25 and rwdh is 0; a null entity gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Rw25dy1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A single slot equal to 25, or any rwdh other than 0, makes the result false.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 25
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh == 0) {
			return true;
		}
		return false;
	}
}
