/*
 * Queues a task on VeldeniaMod.queueServerWork with delay 55 that discards the entity when its
 * level is server-side; a null entity is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Qidaojinqitexiao41ShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(55,() -> {
            if(!entity.level().isClientSide())
                entity.discard();
        });
	}
}
