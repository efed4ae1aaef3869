/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 1.0 and at most 2.0, and
 * false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 3 of 20 gives 1.5, which is true, and exactly 4 of 20 gives 2.0, which is still
		// true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 2.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 1.0)) {
			return true;
		}
		return false;
	}
}
