/*
 * Each call turns off gravity for the given entity and emits a ZHOUDAOLIZI particle with upward
 * velocity. It then queues a task that turns gravity back on after a delay of 80.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShizhuotanshewuDanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);
		world.addParticle(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 0, 1, 0);
		VeldeniaMod.queueServerWork(80, () -> {
			immediatesourceentity.setNoGravity(false);
		});
	}
}
