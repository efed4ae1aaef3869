// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no pathfinding; a move goes straight to its end.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
	private final Mob mob;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		mob.setPos(x, y, z);
		return true;
	}

	public boolean moveTo(Entity entity, double speed) {
		return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
	}

	public void stop() {
	}

	/**
	 * Always true here, unlike the host, which reports whether a path is still being followed.
	 */
	public boolean isDone() {
		return true;
	}
}
