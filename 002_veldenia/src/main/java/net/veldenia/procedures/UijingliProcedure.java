/*
 * Returns true when jingli times 10 divided by zuida_jingli is above 0.0 and at most 1.0, so a
 * zero jingli gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UijingliProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 5 of 100 gives 0.5, which is true, and exactly 10 of 100 gives 1.0, which is
		// still true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli <= 1.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 0.0)) {
			return true;
		}
		return false;
	}
}
