/*
 * Schedules the given entity for server-side removal through VeldeniaMod.queueServerWork with a
 * delay of 30; a null entity does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class HuolongShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(30, () -> {
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
