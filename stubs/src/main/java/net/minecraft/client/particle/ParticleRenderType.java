// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing.
package net.minecraft.client.particle;

public interface ParticleRenderType {
	/**
	 * These types carry no behaviour here, while Minecraft's render types set up drawing.
	 */
	ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType() {
	};
	ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {
	};
	ParticleRenderType PARTICLE_SHEET_LIT = new ParticleRenderType() {
	};
}
