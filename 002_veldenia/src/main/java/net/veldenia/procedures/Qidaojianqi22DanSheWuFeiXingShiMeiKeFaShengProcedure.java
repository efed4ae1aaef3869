/*
 * Keeps a flying projectile weightless. Gravity is turned off now, and a task with delay 300 turns
 * it back on. On a ServerLevel five custom particles are sent at the given position.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Qidaojianqi22DanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);

		VeldeniaMod.queueServerWork(300, () -> immediatesourceentity.setNoGravity(false));
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 5, 0.01, 2, 0.01, 0.02);
	}
}
