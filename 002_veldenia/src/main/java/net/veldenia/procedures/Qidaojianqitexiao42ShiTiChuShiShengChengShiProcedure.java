/*
 * Queues a task on VeldeniaMod.queueServerWork with delay 115 that discards the entity when its
 * level is server-side; a null entity is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Qidaojianqitexiao42ShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(115,() -> {
            if(!entity.level().isClientSide())
                entity.discard();
        });
	}
}
