/*
 * Prepares a flying projectile each time it is called. It turns off the projectile's gravity,
 * queues a task with delay 200 that turns gravity back on, and sets its Pehkui height scale
 * target. On a ServerLevel it also sends five custom particles at the given position.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class Qidaojianqi1DanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);

		// Gravity comes back only when the queued task runs, and every call queues one more such
		// task.
		VeldeniaMod.queueServerWork(200, () -> immediatesourceentity.setNoGravity(false));
		{
			Entity _entity = immediatesourceentity;
			ScaleData _scaleData = ScaleTypes.HEIGHT.getScaleData(_entity);
			// SET ignores the current target and returns 0.5. Repeated calls therefore keep the
			// height at half, rather than halving it again each time.
			_scaleData.setTargetScale((float) ScaleOperations.SET.applyAsDouble(_scaleData.getTargetScale(), 0.5));
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 5, 0.01, 2, 0.01, 0.02);
	}
}
