/*
 * When one entity damages another, passes both entities' dahen_xingdao values, the constant 26 and
 * the tag "XingDao" to ShangHaiLiuCheng1Procedure. Null entities and self-hits are skipped.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class XingJianDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao,
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao, 26, "XingDao");
		}
	}
}
