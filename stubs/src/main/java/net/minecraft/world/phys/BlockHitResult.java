// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final BlockPos blockPos;
	private final Direction direction;
	private final boolean miss;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
		// The inside flag is dropped; the host keeps it and returns it from isInside.
		this(false, location, direction, blockPos);
	}

	private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos) {
		super(location);
		this.miss = miss;
		this.direction = direction;
		this.blockPos = blockPos;
	}

	public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
		return new BlockHitResult(true, location, direction, pos);
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	public Direction getDirection() {
		return direction;
	}

	@Override
	public Type getType() {
		return miss ? Type.MISS : Type.BLOCK;
	}
}
