// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): particles are not drawn; their numbers are kept.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected final ClientLevel level;
	protected double x, y, z;
	protected double xd, yd, zd;
	protected int age;
	protected int lifetime;
	protected float gravity;
	protected boolean hasPhysics = true;
	protected boolean removed;
	protected float alpha = 1;
	protected float bbWidth = 0.6f, bbHeight = 1.8f;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	protected void setSize(float width, float height) {
		bbWidth = width;
		bbHeight = height;
	}

	/**
	 * Velocity is added straight to position; the game's particles also collide with blocks and
	 * slow by friction.
	 */
	public void tick() {
		if (age++ >= lifetime)
			remove();
		yd -= 0.04 * gravity;
		x += xd;
		y += yd;
		z += zd;
	}

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public int getLightColor(float partialTick) {
		return 15728880;
	}

	public abstract ParticleRenderType getRenderType();
}
