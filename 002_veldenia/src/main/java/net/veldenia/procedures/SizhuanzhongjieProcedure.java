/*
 * Returns true only when the entity's zhuanshu variable is 4 and its jieduan variable is 2, and
 * false otherwise or for null.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SizhuanzhongjieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 2) {
			return true;
		}
		return false;
	}
}
