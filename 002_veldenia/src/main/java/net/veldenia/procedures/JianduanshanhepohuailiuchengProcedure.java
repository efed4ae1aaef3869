/*
 * Sweeps a box of block positions and turns to air each block of hardness 0 to 50 and each water
 * cell, sending every change to clients.
 */
package net.veldenia.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class JianduanshanhepohuailiuchengProcedure {
	public static void execute(LevelAccessor world, double X, double sizeX, double Y, double sizeY, double Z, double sizeZ) {
		double gao = 0;
		double kuan = 0;
		double chang = 0;
		double ySize = 0;
		double xSize = 0;
		double zSize = 0;
		xSize = sizeX;
		ySize = sizeY;
		zSize = sizeZ;
		// Walk the box centred on X/Z (starting a quarter of its height below Y) and clear
		// every block with hardness 0..50, as well as any water
		while (kuan < zSize) {
			// Hardness -1 marks unbreakable blocks such as bedrock, so they stay; air has hardness
			// 0 and is rewritten as air. Example: X = 10, sizeX = 4 covers x 8 to 11; Y = 64,
			// sizeY = 8 covers y 62 to 69.
			if (world.getBlockState(BlockPos.containing(X - xSize / 2 + chang, Y - ySize * 0.25 + gao, Z - zSize / 2 + kuan)).getDestroySpeed(world, BlockPos.containing(X - xSize / 2 + chang, Y - ySize * 0.25 + gao, Z - zSize / 2 + kuan)) <= 50
					&& world.getBlockState(BlockPos.containing(X - xSize / 2 + chang, Y - ySize * 0.25 + gao, Z - zSize / 2 + kuan)).getDestroySpeed(world, BlockPos.containing(X - xSize / 2 + chang, Y - ySize * 0.25 + gao, Z - zSize / 2 + kuan)) >= 0
					|| world.getFluidState(BlockPos.containing(X - xSize / 2 + chang, Y - ySize * 0.25 + gao, Z - zSize / 2 + kuan)).createLegacyBlock().getBlock() == Blocks.WATER) {
				world.setBlock(BlockPos.containing(X - xSize / 2 + chang, Y - ySize * 0.25 + gao, Z - zSize / 2 + kuan), Blocks.AIR.defaultBlockState(), 3);
			}
			// X advances fastest, then Y, then Z; the equality checks are reached only when the
			// sizes are positive whole numbers.
			chang = chang + 1;
			if (chang == xSize) {
				gao = gao + 1;
				chang = 0;
				if (gao == ySize) {
					kuan = kuan + 1;
					gao = 0;
					chang = 0;
				}
			}
		}
	}
}
