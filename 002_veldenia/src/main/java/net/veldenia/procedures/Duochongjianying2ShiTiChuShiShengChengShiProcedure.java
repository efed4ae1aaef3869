/*
 * Discards the entity after the delay of 30 passed to VeldeniaMod.queueServerWork.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Duochongjianying2ShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(30, () -> {
			// Checked when the task fires; only the server removes it.
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
