/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 7.0 and at most 8.0, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 75 of 100 gives 7.5, which is true, and exactly 80 of 100 gives 8.0, which is
		// still true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 8.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 7.0)) {
			return true;
		}
		return false;
	}
}
