// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.client.particle;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

public interface ParticleProvider<T extends ParticleOptions> {
	@Nullable
	Particle createParticle(T type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);

	interface Sprite<T extends ParticleOptions> {
		ParticleProvider<T> get(SpriteSet sprites);
	}
}
