/*
 * Queues work through VeldeniaMod.queueServerWork with 20 that removes entity on the server side
 * and moves it to height 10000 at the given x and z. Players also get the teleport sent over their
 * connection.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RongYan2DangShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(20, () -> {
			if (!entity.level().isClientSide())
				entity.discard();
			Entity ent = entity;
			ent.teleportTo(x, 10000, z);
			if (ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport(x, 10000, z, ent.getYRot(), ent.getXRot());
		});
	}
}
