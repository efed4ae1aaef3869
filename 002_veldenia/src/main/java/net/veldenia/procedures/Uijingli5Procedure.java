/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 4.0 and at most 5.0, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 9 of 20 gives 4.5, which is true, while exactly 8 of 20 gives 4.0, which is
		// false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 5.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 4.0)) {
			return true;
		}
		return false;
	}
}
