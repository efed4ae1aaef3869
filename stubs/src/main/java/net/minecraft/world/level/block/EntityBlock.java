// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
	@Nullable
	BlockEntity newBlockEntity(BlockPos pos, BlockState state);
}
