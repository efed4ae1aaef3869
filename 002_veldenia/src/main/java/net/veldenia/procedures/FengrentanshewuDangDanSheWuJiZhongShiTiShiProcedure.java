/*
 * Passes a hit between two different entities to ShangHaiLiuCheng1Procedure, attacker first, along
 * with each side's daohen_fengdao, 100.0 and "FengDao". A self-hit or a null entity does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class FengrentanshewuDangDanSheWuJiZhongShiTiShiProcedure {

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity,
					(sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao, 100.0, "FengDao");
		}
	}
}
