// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	T get(ResourceLocation id);

	T get(ResourceKey<T> key);

	ResourceLocation getKey(T value);

	Optional<ResourceKey<T>> getResourceKey(T value);

	boolean containsKey(ResourceLocation id);

	Set<ResourceLocation> keySet();

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	Optional<Holder.Reference<T>> getHolder(ResourceLocation id);

	Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);

	Holder<T> wrapAsHolder(T value);

	/** The members of a tag, read from the tag files that the mods ship under data/<namespace>/tags/. */
	HolderSet.Named<T> getOrCreateTag(TagKey<T> tag);

	default Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
		HolderSet.Named<T> set = getOrCreateTag(tag);
		// A tag with no members counts as absent here; Minecraft returns an empty set for a tag
		// that is defined but empty.
		return set.contents().isEmpty() ? Optional.empty() : Optional.of(set);
	}

	default Stream<T> stream() {
		return keySet().stream().map(this::get);
	}

	default Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(get(id));
	}

	default Optional<T> getOptional(ResourceKey<T> key) {
		return Optional.ofNullable(get(key));
	}

	/** The entry's holder; a missing key throws, as the host does. */
	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		return getHolderOrThrow(key);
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

	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.location(), value);
	}

	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		return registry.registerEntry(id, value);
	}
}
