/*
 * Turns gravity off for the given entity and queues, through VeldeniaMod.queueServerWork with a
 * delay argument of 40, a task that turns it back on; a null entity does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LuoXuanGuQiang1DangDanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.setNoGravity(true);
		VeldeniaMod.queueServerWork(40, () -> {
			immediatesourceentity.setNoGravity(false);
		});
	}
}
