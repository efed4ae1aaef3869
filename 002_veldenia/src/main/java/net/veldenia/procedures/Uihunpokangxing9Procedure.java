/*
 * Returns true when hunpo_kangxing times 10 divided by hunpo_kangxing_shangxian is above 8.0 and
 * at most 9.0, and false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpokangxing9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 85 of 100 gives 8.5, which is true, while exactly 80 of 100 gives 8.0, which is
		// false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian <= 9.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian > 8.0)) {
			return true;
		}
		return false;
	}
}
