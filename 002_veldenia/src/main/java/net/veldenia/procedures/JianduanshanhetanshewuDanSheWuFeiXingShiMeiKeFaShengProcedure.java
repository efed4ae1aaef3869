/*
 * Suspends gravity on the projectile that caused the event and queues its restoration after a
 * delay of 300. It also sends 150 QIDAOLIZIJIANQI particles at the point, with spread 2, 30 and 2
 * on X, Y and Z at speed 0.2.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class JianduanshanhetanshewuDanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);
		{
			Entity _ent = immediatesourceentity;
			VeldeniaMod.queueServerWork(300, () -> {
				_ent.setNoGravity(false);
			});
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 150, 2, 30, 2, 0.2);
	}
}
