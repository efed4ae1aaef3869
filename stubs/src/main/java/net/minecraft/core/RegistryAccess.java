// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
	<E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.location()));
	}

	@Override
	default <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
		return this.<T>registry(key);
	}

	/** The access over a registry of registries, as the server builds it from the built-in and the data-driven ones. */
	@SuppressWarnings("unchecked")
	static RegistryAccess fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
		return new RegistryAccess() {
			@Override
			public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
				return Optional.ofNullable((Registry<E>) registries.get(key.location()));
			}
		};
	}
}
