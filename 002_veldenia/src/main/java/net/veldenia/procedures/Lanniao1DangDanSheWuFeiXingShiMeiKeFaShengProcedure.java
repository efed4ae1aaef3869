/*
 * Turns off gravity on the projectile, copies the shooter's persistent "判定" double onto it, and
 * queues its removal after a delay of 40. Each call queues another removal task.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Lanniao1DangDanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity, Entity sourceentity) {
		if (immediatesourceentity == null || sourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);
		immediatesourceentity.getPersistentData().putDouble("判定", (sourceentity.getPersistentData().getDouble("判定")));
		{
			final int _value = 40;
			VeldeniaMod.queueServerWork(_value, () -> {
				// The check runs when the task fires, so removal happens only on the server side.
				if (!immediatesourceentity.level().isClientSide())
					immediatesourceentity.discard();
			});
		}
	}
}
