/*
 * Forwards a hit by sourceentity on entity to ShangHaiLiuCheng1Procedure, passing both entities'
 * daohen_yuedao values, the number 35 and the tag "YueDao".
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class YueWang1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Hits where the source and the target are the same entity are ignored.
		if (!(entity == sourceentity)) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao, 35, "YueDao");
		}
	}
}
