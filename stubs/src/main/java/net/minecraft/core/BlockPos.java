// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos containing(Vec3 pos) {
		return containing(pos.x, pos.y, pos.z);
	}

	public BlockPos offset(int dx, int dy, int dz) {
		// Always a new object, even for a zero offset, where Minecraft returns this one.
		return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
	}

	public BlockPos above() {
		return offset(0, 1, 0);
	}

	public BlockPos above(int n) {
		return offset(0, n, 0);
	}

	public BlockPos below() {
		return offset(0, -1, 0);
	}

	public BlockPos below(int n) {
		return offset(0, -n, 0);
	}

	public BlockPos relative(Direction direction) {
		return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
	}

	public BlockPos immutable() {
		return this;
	}

	public Vec3 getCenter() {
		return Vec3.atCenterOf(this);
	}
}
