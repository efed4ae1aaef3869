// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no falling physics; the block is taken out of the level and carried.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
	private static final EntityType<FallingBlockEntity> TYPE = new EntityType<>(FallingBlockEntity::new, net.minecraft.world.entity.MobCategory.MISC, 0.98f, 0.98f);
	private BlockState blockState = Blocks.AIR.defaultBlockState();

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
		super(type, level);
	}

	public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
		FallingBlockEntity entity = new FallingBlockEntity(TYPE, level);
		entity.blockState = state;
		entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		// The spot always becomes air here; the host leaves a waterlogged block's water behind and
		// carries the state without the waterlogged flag.
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		level.addFreshEntity(entity);
		return entity;
	}

	public BlockState getBlockState() {
		return blockState;
	}
}
