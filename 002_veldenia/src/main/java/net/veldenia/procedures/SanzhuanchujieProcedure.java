/*
 * Returns true only when the entity's player variables show zhuanshu exactly 3 and jieduan exactly
 * 1; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SanzhuanchujieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 1));
	}
}
