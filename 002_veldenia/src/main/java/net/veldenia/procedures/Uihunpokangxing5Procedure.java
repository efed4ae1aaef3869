/*
 * Returns true when hunpo_kangxing times 10 divided by hunpo_kangxing_shangxian is above 4.0 and
 * at most 5.0, and false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpokangxing5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 45 of 100 gives 4.5, which is true, while exactly 40 of 100 gives 4.0, which is
		// false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian <= 5.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian > 4.0)) {
			return true;
		}
		return false;
	}
}
