// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;

	/**
	 * Block, fluid and entity are dropped; Minecraft keeps them to choose shapes.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	public enum Block {
		COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING
	}

	public enum Fluid {
		NONE, SOURCE_ONLY, ANY, WATER
	}
}
