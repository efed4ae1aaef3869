/*
 * Sets to air every block in a box that is X2 by Y2 by Z2 blocks, centred on (X, Y, Z). A block is
 * cleared when its destroy speed lies between 0 and 50 or its fluid is water. Flag 3 on setBlock
 * updates neighbours and sends the change to clients.
 */
package net.veldenia.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class FKPHProcedure {
	public static void execute(LevelAccessor world, double X, double X2, double Y, double Y2, double Z, double Z2) {
		double gao = 0;
		double kuan = 0;
		double chang = 0;
		double Y1 = 0;
		double X1 = 0;
		double Z1 = 0;
		X1 = X2;
		Y1 = Y2;
		Z1 = Z2;
		// walks a box of size X1 x Y1 x Z1 centred on (X, Y, Z), clearing breakable blocks and water
		while (kuan < Z1) {
			if (world.getBlockState(BlockPos.containing(X - X1 / 2 + chang, Y - Y1 / 2 + gao, Z - Z1 / 2 + kuan)).getDestroySpeed(world, BlockPos.containing(X - X1 / 2 + chang, Y - Y1 / 2 + gao, Z - Z1 / 2 + kuan)) <= 50
					&& world.getBlockState(BlockPos.containing(X - X1 / 2 + chang, Y - Y1 / 2 + gao, Z - Z1 / 2 + kuan)).getDestroySpeed(world, BlockPos.containing(X - X1 / 2 + chang, Y - Y1 / 2 + gao, Z - Z1 / 2 + kuan)) >= 0
					|| world.getFluidState(BlockPos.containing(X - X1 / 2 + chang, Y - Y1 / 2 + gao, Z - Z1 / 2 + kuan)).createLegacyBlock().getBlock() == Blocks.WATER) {
				world.setBlock(BlockPos.containing(X - X1 / 2 + chang, Y - Y1 / 2 + gao, Z - Z1 / 2 + kuan), Blocks.AIR.defaultBlockState(), 3);
			}
			chang = chang + 1;
			// The counters advance in steps of 1 and roll over only on exact equality, so sizes
			// are expected to be positive whole numbers. Example: X2 = 3 at X = 10 visits 8.5, 9.5
			// and 10.5, which floor to 8, 9 and 10.
			if (chang == X1) {
				gao = gao + 1;
				chang = 0;
				if (gao == Y1) {
					kuan = kuan + 1;
					gao = 0;
					chang = 0;
				}
			}
		}
	}
}
