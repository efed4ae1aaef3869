/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 6.0 and at most 7.0, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 13 of 20 gives 6.5, which is true, while exactly 12 of 20 gives 6.0, which is
		// false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 7.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 6.0)) {
			return true;
		}
		return false;
	}
}
