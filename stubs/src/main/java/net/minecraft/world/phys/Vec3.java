// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double x() {
		return x;
	}

	public double y() {
		return y;
	}

	public double z() {
		return z;
	}

	public Vec3 add(double dx, double dy, double dz) {
		return new Vec3(x + dx, y + dy, z + dz);
	}

	public Vec3 add(Vec3 v) {
		return add(v.x, v.y, v.z);
	}

	public Vec3 subtract(Vec3 v) {
		return add(-v.x, -v.y, -v.z);
	}

	public Vec3 scale(double f) {
		return new Vec3(x * f, y * f, z * f);
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public double distanceToSqr(Vec3 v) {
		double dx = v.x - x, dy = v.y - y, dz = v.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceTo(Vec3 v) {
		return Math.sqrt(distanceToSqr(v));
	}

	public Vec3 normalize() {
		double l = length();
		return l < 1.0E-4 ? ZERO : new Vec3(x / l, y / l, z / l);
	}

		public static Vec3 atCenterOf(net.minecraft.core.Vec3i pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
	}

	public static Vec3 atBottomCenterOf(net.minecraft.core.Vec3i pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
	}

	public Vec3 multiply(double fx, double fy, double fz) {
		return new Vec3(x * fx, y * fy, z * fz);
	}

	public double dot(Vec3 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public double horizontalDistance() {
		return Math.sqrt(x * x + z * z);
	}

	public Vec3 vectorTo(Vec3 v) {
		return new Vec3(v.x - x, v.y - y, v.z - z);
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, so 0.0 equals -0.0 and a NaN part never matches; the host compares
		// with Double.compare, which gives the opposite in both cases.
		return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
