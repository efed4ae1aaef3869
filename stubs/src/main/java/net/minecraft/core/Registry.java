// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	T get(ResourceLocation id);

	T get(ResourceKey<T> key);

	ResourceLocation getKey(T value);

	Optional<ResourceKey<T>> getResourceKey(T value);

	boolean containsKey(ResourceLocation id);

	Set<ResourceLocation> keySet();

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);

	Holder<T> wrapAsHolder(T value);

	default Stream<T> stream() {
		return keySet().stream().map(this::get);
	}

	default Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(get(id));
	}

	/** Adds an entry; the host's registries take no entry twice. */
	Holder.Reference<T> registerEntry(ResourceLocation id, T value);

	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.registerEntry(id, value);
		return value;
	}

	static <V, T extends V> T register(Registry<V> registry, String id, T value) {
		return register(registry, ResourceLocation.parse(id), value);
	}

	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		return registry.registerEntry(id, value);
	}
}
