/*
 * Returns true when hunpo_kangxing times 10 divided by hunpo_kangxing_shangxian is above 5.0 and
 * at most 6.0, and false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpokangxing6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 11 of 20 gives 5.5, which is true, and exactly 12 of 20 gives 6.0, which is
		// still true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian <= 6.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian > 5.0)) {
			return true;
		}
		return false;
	}
}
