/*
 * Returns true when kongqiao is from 5 to 7 with both ends included, and false for a null entity
 * or any value outside that range.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UikongqiaobingdengProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao >= 5)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao <= 7)) {
			return true;
		}
		return false;
	}
}
