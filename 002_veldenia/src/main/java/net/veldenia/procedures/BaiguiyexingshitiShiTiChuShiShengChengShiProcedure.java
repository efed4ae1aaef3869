/*
 * Removes the given entity later by queueing the discard through VeldeniaMod.queueServerWork with
 * a delay argument of 45.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BaiguiyexingshitiShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(45, () -> {
			// The entity is discarded only when its level is server-side.
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
