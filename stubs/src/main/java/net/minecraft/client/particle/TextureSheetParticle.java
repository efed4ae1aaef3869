// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	/**
	 * Both sprite setters do nothing here; Minecraft's set the particle's sprite.
	 */
	public void setSpriteFromAge(SpriteSet sprites) {
	}

	public void pickSprite(SpriteSet sprites) {
	}
}
