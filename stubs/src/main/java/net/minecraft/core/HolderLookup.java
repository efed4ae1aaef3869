// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
	Stream<Holder.Reference<T>> listElements();

	interface RegistryLookup<T> extends HolderLookup<T> {
		ResourceKey<? extends Registry<? extends T>> key();
	}

	/** The registries that saving, loading and lookups may look things up in; a lookup is the registry itself, as the callers use it. */
	interface Provider {
		<T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);

		default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Registry " + key.location() + " not found"));
		}

		default <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
			@SuppressWarnings({"unchecked", "rawtypes"})
			Registry<T> registry = lookupOrThrow((ResourceKey) ResourceKey.createRegistryKey(key.registry()));
			return registry.getOrThrow(key);
		}
	}
}
