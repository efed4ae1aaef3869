/*
 * Reports true only when the player's PLAYER_VARIABLES hold zhuanshu equal to 2 and jieduan equal
 * to 3, and false in every other case.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ErzhuangaojieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only at zhuanshu 2 with jieduan 3. A null entity gives false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 3) {
			return true;
		}
		return false;
	}
}
