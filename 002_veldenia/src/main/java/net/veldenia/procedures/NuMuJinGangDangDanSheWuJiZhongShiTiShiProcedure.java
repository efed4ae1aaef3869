/*
 * When the source entity differs from the target, this drains the target's niantou by 5000 and its
 * hunpo by 1000, then hands both entities to ShangHaiLiuCheng1Procedure with a 6000 value and the
 * tag "JinDao".
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class NuMuJinGangDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Self-hits are skipped, so neither step runs.
		if (!(entity == sourceentity)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 5000.0;
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo - 1000.0;
				_vars.markSyncDirty();
			}
			// The source comes first here, then the target, both for the entities and for their
			// daohen_jindao values.
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao, 6000, "JinDao");
		}
	}
}
