/*
 * Client-only particle that keeps its spawn velocity, passes through blocks, feels no gravity,
 * gets a small upward push each tick and fades out over 30 ticks. The nested provider keeps one
 * sprite set and builds a particle from it for each spawn request. The constructor and every tick
 * then pick the animation frame from that set by age.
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
public class QidaolizixueqiParticle extends TextureSheetParticle {
	public static QidaolizixueqiParticleProvider provider(SpriteSet spriteSet) {
		return new QidaolizixueqiParticleProvider(spriteSet);
	}

	public static class QidaolizixueqiParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public QidaolizixueqiParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * Passes the spawn position and speed through unchanged, and gives every particle the same
		 * shared sprite set.
		 */
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new QidaolizixueqiParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected QidaolizixueqiParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// A fixed 30 replaces the lifetime chosen by the base constructor, so every instance fades
		// at the same rate.
		this.lifetime = 30;
		this.gravity = 0.0f;
		this.hasPhysics = false;
		this.xd = vx * 1.0;
		this.yd = vy * 1.0;
		this.zd = vz * 1.0;
		// Chooses the first frame now, because tick has not run yet and the particle may be drawn
		// before it does.
		this.setSpriteFromAge(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	@Override
	public void tick() {
		super.tick();
		// Added after super.tick has already moved the particle, so the push shows in the next
		// tick's movement and builds up over time.
		this.yd += 0.01;
		// fades out over its lifetime
		this.alpha = 1.0f - (float) this.age / (float) this.lifetime;
		if (!this.removed) {
			this.setSpriteFromAge(this.spriteSet);
		}
	}
}
