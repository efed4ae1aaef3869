/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 5.0 and at most 6.0, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 55 of 100 gives 5.5, which is true, and exactly 60 of 100 gives 6.0, which is
		// still true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 6.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 5.0)) {
			return true;
		}
		return false;
	}
}
