// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);

	/** A missing key throws, as the host does. */
	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
	}
}
