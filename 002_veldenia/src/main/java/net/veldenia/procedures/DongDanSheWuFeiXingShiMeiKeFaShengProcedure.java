/*
 * Turns off gravity for the given entity and queues a server task that turns it back on 80 ticks
 * later; a null entity is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DongDanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);
		// If the entity is removed before the 80 ticks pass, the queued task still holds it and
		// resets its flag.
		VeldeniaMod.queueServerWork(80, () -> {
			immediatesourceentity.setNoGravity(false);
		});
	}
}
