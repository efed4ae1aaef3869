// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		// Not interned here, unlike Minecraft; compare keys with equals.
		return new TagKey<>(registry, location);
	}
}
