/*
 * On a projectile hit of another entity, runs the shared damage routine with both dahen_qidao
 * values, the value 23000 and the tag "QiDao_shaqi". It then flings the target away from the
 * source.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class Qidaoshaqi41DanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			// The new velocity is the raw offset from source to target and is not normalized. A
			// target 4 blocks east of and 1 block above the source gets velocity (4, 1, 0), so
			// farther targets are thrown harder.
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
					23000, "QiDao_shaqi");
			// Push the target away from the source
			entity.setDeltaMovement(new Vec3(-1 * (sourceentity.getX() - entity.getX()) * 1, -1 * (sourceentity.getY() - entity.getY()) * 1, -1 * (sourceentity.getZ() - entity.getZ()) * 1));
		}
	}
}
