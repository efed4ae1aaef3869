/*
 * Adds to the zhenyuan player variable on each call, scaled down as jieduan and zhuanshu grow,
 * then marks the variables for syncing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class TianyuanbaolianyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// For jieduan 1 and zhuanshu 1 the divisor is 2^(1+4) * 1 * 3 / 96 = 32 * 3 / 96 = 1,
			// so the full 80000 is added; each extra jieduan halves the gain.
			_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 80000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
			_vars.markSyncDirty();
		}
	}
}
