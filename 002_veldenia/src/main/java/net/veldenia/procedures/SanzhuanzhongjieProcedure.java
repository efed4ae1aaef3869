/*
 * Returns true only when the entity's zhuanshu is 3 and jieduan is 2; a null entity or any other
 * pair gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SanzhuanzhongjieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 2) {
			return true;
		}
		return false;
	}
}
