/*
 * Reports true only when the entity's player variables hold 3 for both zhuanshu and jieduan. A
 * null entity reports false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SanzhuangaojieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 3))
			return true;
		return false;
	}
}
