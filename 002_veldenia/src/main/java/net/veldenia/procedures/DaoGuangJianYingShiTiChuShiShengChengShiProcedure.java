/*
 * Schedules the spawned entity for removal through the mod's delayed server work queue.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DaoGuangJianYingShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Remove the entity 26 ticks after it spawns
		VeldeniaMod.queueServerWork(26, () -> {
			// The level is checked when the task runs, so the entity is discarded only on the
			// server side.
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
