// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	/**
	 * Final in this stub; the host's Vec3i changes its coordinates through protected setters for
	 * mutable positions.
	 */
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public double distSqr(Vec3i other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public int compareTo(Vec3i o) {
		return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
