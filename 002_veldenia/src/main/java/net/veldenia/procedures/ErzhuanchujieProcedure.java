/*
 * Gives a yes/no test over an entity's PLAYER_VARIABLES data, comparing zhuanshu and jieduan by
 * exact equality, so any other pair of values gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ErzhuanchujieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only at zhuanshu 2 with jieduan 1. A null entity gives false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 1) {
			return true;
		}
		return false;
	}
}
