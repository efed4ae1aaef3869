/*
 * Client-only particle that moves at its spawn velocity through blocks, without gravity, and turns
 * transparent over 20 ticks. The nested provider keeps one sprite set and builds a particle from
 * it per spawn request. On every tick super.tick moves and ages the particle, then alpha and the
 * frame are set from the new age.
 */
package net.veldenia.client.particle;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

@OnlyIn(Dist.CLIENT)
public class SzParticle extends TextureSheetParticle {
	public static SzParticleProvider provider(SpriteSet spriteSet) {
		return new SzParticleProvider(spriteSet);
	}

	public static class SzParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SzParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			// Spawn position and speed are forwarded unchanged with the shared sprite set.
			return new SzParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected SzParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// A fixed 20 replaces the lifetime set by the base constructor, so all instances age
		// identically.
		this.lifetime = 20;
		this.gravity = 0.0f;
		this.hasPhysics = false;
		this.xd = vx * 1.0;
		this.yd = vy * 1.0;
		this.zd = vz * 1.0;
		// Sets a frame up front because tick has not run yet when the particle first appears.
		this.setSpriteFromAge(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	@Override
	public void tick() {
		super.tick();
		// fades out over its lifetime
		this.alpha = 1.0f - (float) this.age / (float) this.lifetime;
		if (!this.removed) {
			this.setSpriteFromAge(this.spriteSet);
		}
	}
}
