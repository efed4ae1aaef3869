// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): sky and fog are not drawn.
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
	private final float cloudLevel;
	private final boolean hasGround;
	private final SkyType skyType;

	/**
	 * Drops the last two flags; Minecraft's class keeps all five settings readable.
	 */
	public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
		this.cloudLevel = cloudLevel;
		this.hasGround = hasGround;
		this.skyType = skyType;
	}

	public abstract Vec3 getBrightnessDependentFogColor(Vec3 color, float sunHeight);

	public abstract boolean isFoggyAt(int x, int y);

	public float getCloudHeight() {
		return cloudLevel;
	}

	public enum SkyType {
		NONE, NORMAL, END
	}
}
