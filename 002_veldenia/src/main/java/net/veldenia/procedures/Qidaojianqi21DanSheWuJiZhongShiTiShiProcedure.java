/*
 * On a projectile hit, passes the source, the target, both dahen_qidao values, the value 100 and
 * the tag "QiDao" to the shared damage routine. Nothing happens if either entity is null or both
 * are the same entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Qidaojianqi21DanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
					100, "QiDao");
		}
	}
}
