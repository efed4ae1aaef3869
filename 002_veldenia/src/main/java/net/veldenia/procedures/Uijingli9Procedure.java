/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 8.0 and at most 9.0, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 17 of 20 gives 8.5, which is true, while exactly 16 of 20 gives 8.0, which is
		// false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 9.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 8.0)) {
			return true;
		}
		return false;
	}
}
