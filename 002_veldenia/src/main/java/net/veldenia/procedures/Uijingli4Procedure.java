/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 3.0 and at most 4.0, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 35 of 100 gives 3.5, which is true, and exactly 40 of 100 gives 4.0, which is
		// still true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 4.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 3.0)) {
			return true;
		}
		return false;
	}
}
