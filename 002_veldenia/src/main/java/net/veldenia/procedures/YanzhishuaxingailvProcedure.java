/*
 * Rolls a random number and, when the roll equals zero, moves the entity 300 blocks below the
 * given coordinates and then queues two out-of-world hits of one million damage each, the second
 * 10 after the first. A null entity is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class YanzhishuaxingailvProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (Mth.nextInt(RandomSource.create(), 1, 2) == 0) {
			{
				Entity _ent = entity;
				// Moves the entity on the server. Players also need the connection teleport so
				// their client gets the new position, keeping its current yaw and pitch.
				_ent.teleportTo(x, y - 300, z);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(x, y - 300, z, _ent.getYRot(), _ent.getXRot());
			}
			VeldeniaMod.queueServerWork(10, () -> {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1000000);
				VeldeniaMod.queueServerWork(10, () -> {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1000000);
				});
			});
		}
	}
}
