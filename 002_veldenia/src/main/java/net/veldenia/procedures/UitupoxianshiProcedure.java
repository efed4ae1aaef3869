package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UitupoxianshiProcedure {
	/**
	 * True only when gushi_xiulian_jindu exactly equals gushi_xiulian_dangqian. A null entity
	 * gives false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((((VeldeniaModVariables.PlayerVariables) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).gushi_xiulian_jindu) == (((VeldeniaModVariables.PlayerVariables) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).gushi_xiulian_dangqian)) {
			return true;
		}
		return false;
	}
}
