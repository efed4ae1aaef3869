/*
 * Returns true only when the entity's zhuanshu is 1 and jieduan is 2; a null entity or any other
 * combination gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class YizhuanzhongjieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 2) {
			return true;
		}
		return false;
	}
}
