package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Returns true only when the entity's zhuanshu and jieduan player variables both equal 1, and
 * false for a null entity.
 */
public class YizhuanchujieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) {
			return false;
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) == 1) {
			return true;
		}
		return false;
	}
}
