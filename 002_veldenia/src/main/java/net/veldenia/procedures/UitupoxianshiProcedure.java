/*
 * Returns true only when gushi_xiulian_jindu equals gushi_xiulian_dangqian in the entity's
 * PLAYER_VARIABLES data, and false otherwise or for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UitupoxianshiProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian)) {
			return true;
		}
		return false;
	}
}
