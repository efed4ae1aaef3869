/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 2.0 and at most 3.0, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 25 of 100 gives 2.5, which is true, while exactly 20 of 100 gives 2.0, which is
		// false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 3.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 2.0)) {
			return true;
		}
		return false;
	}
}
