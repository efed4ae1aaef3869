// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): particles are not drawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
