// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);

	BlockEntity getBlockEntity(BlockPos pos);

	/**
	 * A default here, while Minecraft leaves this abstract.
	 */
	default FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}
}
