// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): sounds are not played.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation location) {
		this.location = location;
	}

	public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
		return new SoundEvent(location);
	}

	public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) {
		// range is ignored here; Minecraft keeps it as the sound's fixed range.
		return new SoundEvent(location);
	}

	public ResourceLocation getLocation() {
		return location;
	}

	@Override
	public String toString() {
		return location.toString();
	}
}
