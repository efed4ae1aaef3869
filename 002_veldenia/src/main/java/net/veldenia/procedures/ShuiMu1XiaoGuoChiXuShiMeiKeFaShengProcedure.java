/*
 * Passes a fixed block state, a size of 20 and unit direction factors to ShuiMuProcedure at the
 * given position, then zeroes the entity's velocity so it stays in place.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ShuiMu1XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ShuiMuProcedure.execute(world, x, y, z, VeldeniaModBlocks.SHUI_MU_TIAN_HUA_FENG_KUAI.get().defaultBlockState(), entity, 20, 1, 1, 1);
		entity.setDeltaMovement(new Vec3(0, 0, 0));
	}
}
