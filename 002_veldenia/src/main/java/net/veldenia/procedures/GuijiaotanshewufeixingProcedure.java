/*
 * Sets up a projectile in flight: gravity is switched off, a sonic boom particle is added at the
 * given spot, and a task queued with delay 80 discards the entity, but only on the server side.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GuijiaotanshewufeixingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);
		world.addParticle(ParticleTypes.SONIC_BOOM, x, y, z, 0, 1, 0);
		VeldeniaMod.queueServerWork(80, () -> {
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		});
	}
}
