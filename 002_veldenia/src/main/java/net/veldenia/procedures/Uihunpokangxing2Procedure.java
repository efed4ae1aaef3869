/*
 * Returns true when hunpo_kangxing times 10 divided by hunpo_kangxing_shangxian is above 1.0 and
 * at most 2.0, and false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpokangxing2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 15 of 100 gives 1.5, which is true, and exactly 20 of 100 gives 2.0, which is
		// still true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian <= 2.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian > 1.0)) {
			return true;
		}
		return false;
	}
}
