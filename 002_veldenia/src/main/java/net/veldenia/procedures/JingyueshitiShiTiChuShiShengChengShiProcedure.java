/*
 * Queues removal of the given entity through VeldeniaMod.queueServerWork with a delay of 16, and
 * discards it only on the server side; a null entity is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class JingyueshitiShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(16, () -> {
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
