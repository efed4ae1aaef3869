/*
 * Returns true when hunpo_kangxing times 10 divided by hunpo_kangxing_shangxian is above 0.0 and
 * at most 1.0, so a zero value gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UihunpokangxingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The 10.0 makes this a double division, so a zero hunpo_kangxing_shangxian yields
		// Infinity or NaN and returns false instead of throwing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian <= 1.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10.0 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian > 0.0)) {
			return true;
		}
		return false;
	}
}
