/*
 * Queues removal of the given entity through VeldeniaMod.queueServerWork with a delay of 160; a
 * null entity queues nothing.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LingHuHeiDongShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(160, () -> {
			// The side check runs when the queued task fires, so discard happens only on a
			// non-client level.
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
