// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.player;

/** A player's abilities; flying and the rest are kept, not enforced. */
public class Abilities {
	public boolean invulnerable;
	public boolean flying;
	public boolean mayfly;
	public boolean instabuild;
	public boolean mayBuild = true;
	private float flyingSpeed = 0.05f;
	private float walkingSpeed = 0.1f;

	public float getFlyingSpeed() {
		return flyingSpeed;
	}

	public void setFlyingSpeed(float speed) {
		flyingSpeed = speed;
	}

	public float getWalkingSpeed() {
		return walkingSpeed;
	}

	public void setWalkingSpeed(float speed) {
		walkingSpeed = speed;
	}
}
