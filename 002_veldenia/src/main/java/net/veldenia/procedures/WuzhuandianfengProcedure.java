/*
 * Reports whether an entity's stored player variables show zhuanshu exactly 5 and jieduan at least
 * 4.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class WuzhuandianfengProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, zhuanshu 5 with jieduan 4 gives true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan >= 4)) {
			return true;
		}
		return false;
	}
}
