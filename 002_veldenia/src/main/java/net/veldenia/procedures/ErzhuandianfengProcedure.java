/*
 * Returns true only when the entity's player variables have zhuanshu exactly 2 and jieduan at
 * least 4; a null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ErzhuandianfengProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan >= 4) {
			return true;
		}
		return false;
	}
}
