/*
 * Each call runs ShuiMuProcedure at (x, y, z) with the default state of XUE_MU_TIAN_HUA_FANG_KUAI
 * and the values 20, 1, 1, 1, then sets the entity's velocity to zero.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class XueMuXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ShuiMuProcedure.execute(world, x, y, z, VeldeniaModBlocks.XUE_MU_TIAN_HUA_FANG_KUAI.get().defaultBlockState(), entity, 20, 1, 1, 1);
		entity.setDeltaMovement(new Vec3(0, 0, 0));
	}
}
