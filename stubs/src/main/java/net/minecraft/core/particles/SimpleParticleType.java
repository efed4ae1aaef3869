// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): particles are not drawn.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(boolean overrideLimiter) {
		super(overrideLimiter);
	}

	@Override
	public SimpleParticleType getType() {
		return this;
	}
}
