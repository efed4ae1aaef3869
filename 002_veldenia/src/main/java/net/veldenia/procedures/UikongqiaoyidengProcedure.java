/*
 * Returns true for a non-null entity whose kongqiao is 1 or 4, the same pair
 * UikongqiaoquedingProcedure treats as one branch; otherwise it returns false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UikongqiaoyidengProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 1 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 4) {
			return true;
		}
		return false;
	}
}
