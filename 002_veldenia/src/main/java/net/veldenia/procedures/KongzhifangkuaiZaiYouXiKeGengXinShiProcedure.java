/*
 * Queues delayed work with a delay value of 20 that places a default light block at the given
 * coordinates.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class KongzhifangkuaiZaiYouXiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		VeldeniaMod.queueServerWork(20, () -> {
			// Flag 3 updates neighbours and sends the change to clients; BlockPos.containing
			// floors, so x -0.5 maps to -1.
			world.setBlock(BlockPos.containing(x, y, z), Blocks.LIGHT.defaultBlockState(), 3);
		});
	}
}
