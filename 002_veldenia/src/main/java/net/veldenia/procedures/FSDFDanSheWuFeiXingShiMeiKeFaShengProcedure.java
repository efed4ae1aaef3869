/*
 * Clears to air each block in an X2 by Y2 by Z2 box centred on (X, Y, Z), stepping x fastest, then
 * y, then z. It takes blocks whose destroy speed is from 0 to 50, plus water. It leaves
 * negative-speed blocks such as bedrock and anything harder than 50.
 */
package net.veldenia.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class FSDFDanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double X, double X2, double Y, double Y2, double Z, double Z2) {
		double gao = 0;
		double kuan = 0;
		double chang = 0;
		double X1 = 0;
		double Y1 = 0;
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
			// Rollover needs exact equality, so the sizes should be positive whole numbers. For a
			// Z2 of 0 or less the loop never runs. Example: Y2 = 4 at Y = 64 gives heights 62 to
			// 65.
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
