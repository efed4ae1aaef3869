// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the vanilla sounds that the mods name; sounds are not played.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent BUCKET_FILL = register("item.bucket.fill");
	public static final SoundEvent BUCKET_EMPTY = register("item.bucket.empty");
	public static final SoundEvent FIRE_EXTINGUISH = register("block.fire.extinguish");

	private static SoundEvent register(String id) {
		ResourceLocation location = ResourceLocation.withDefaultNamespace(id);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, location, SoundEvent.createVariableRangeEvent(location));
	}
}
