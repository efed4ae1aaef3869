/*
 * Queues the entity for discard after a delay of 85 on the mod's server work queue. The entity is
 * removed only outside the client side.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RongyaowuqiangShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(85, () -> {
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
