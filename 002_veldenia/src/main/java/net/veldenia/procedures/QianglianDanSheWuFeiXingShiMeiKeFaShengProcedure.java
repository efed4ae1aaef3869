/*
 * Makes the given entity ignore gravity, adds one particle at x, y, z moving up at speed 1, and
 * schedules the entity's removal 80 ticks later.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class QianglianDanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null) return;
		immediatesourceentity.setNoGravity(true);
		world.addParticle(VeldeniaModParticleTypes.LIANDAOLIZI.get(), x, y, z, (0), (1), (0));
		VeldeniaMod.queueServerWork(80, () -> {
			// Only the server-side entity is discarded when the delay ends.
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		});
	}
}
