/*
 * Keeps a flying projectile weightless. Gravity is switched off now, and a task with delay 300
 * switches it back on. On a ServerLevel fifty custom particles are sent at the given position.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Qidaoshaqi41DanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);

		VeldeniaMod.queueServerWork(300, () -> immediatesourceentity.setNoGravity(false));
		// A spread of 10 on Y against 0.3 on X and Z makes the particles form a tall, narrow
		// column. The last argument, 0.2, is their speed.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHAQI.get(), x, y, z, 50, 0.3, 10, 0.3, 0.2);
	}
}
