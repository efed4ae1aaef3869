// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.phys;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.x, a.y, a.z, b.x, b.y, b.z);
	}

	public AABB(net.minecraft.core.BlockPos pos) {
		this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
	}

	public static AABB ofSize(Vec3 center, double xSize, double ySize, double zSize) {
		return new AABB(center.x - xSize / 2, center.y - ySize / 2, center.z - zSize / 2, center.x + xSize / 2, center.y + ySize / 2, center.z + zSize / 2);
	}

	public AABB inflate(double x, double y, double z) {
		return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	public AABB inflate(double amount) {
		return inflate(amount, amount, amount);
	}

	public AABB move(double dx, double dy, double dz) {
		return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
	}

	/** Touching counts, so a point-sized entity at the edge is inside, as the host's entity lookups find it. */
	public AABB move(Vec3 by) {
		return move(by.x, by.y, by.z);
	}

	public boolean intersects(AABB o) {
		// Uses <= and >=, so boxes that only share a face count as intersecting; the host's
		// intersects uses strict comparisons and does not count them.
		return minX <= o.maxX && maxX >= o.minX && minY <= o.maxY && maxY >= o.minY && minZ <= o.maxZ && maxZ >= o.minZ;
	}

	public boolean contains(Vec3 p) {
		return p.x >= minX && p.x < maxX && p.y >= minY && p.y < maxY && p.z >= minZ && p.z < maxZ;
	}

	public Vec3 getCenter() {
		return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
	}

	@Override
	public String toString() {
		return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]";
	}
}
