/*
 * Returns true when jingli times 10 divided by zuida_jingli exceeds 9.0, with no upper bound.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uijingli10Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 95 of 100 gives 9.5, which is true, while exactly 90 of 100 gives 9.0, which is
		// false.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli * 10.0
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli > 9.0) {
			return true;
		}
		return false;
	}
}
