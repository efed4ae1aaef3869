/*
 * Removes an entity some time after it is set up, by queuing a discard with a delay of 65.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShuiLongDangShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(65, () -> {
			// This side check runs when the queued work fires, so only the server discards the
			// entity.
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
