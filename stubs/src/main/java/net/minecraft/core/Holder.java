// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	default boolean isBound() {
		return true;
	}

	default Optional<ResourceKey<T>> unwrapKey() {
		return Optional.empty();
	}

	default boolean is(ResourceLocation location) {
		return unwrapKey().map(k -> k.location().equals(location)).orElse(false);
	}

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().map(k -> k == key).orElse(false);
	}

	default boolean is(Holder<T> other) {
		return this == other || unwrapKey().isPresent() && unwrapKey().equals(other.unwrapKey());
	}

	/** Whether this entry is a member of the tag, as the registry's data lists it. */
	default boolean is(TagKey<T> tag) {
		Registry<T> registry = BuiltInRegistries.byKey(tag.registry());
		return registry != null && unwrapKey().isPresent() && registry.getOrCreateTag(tag).stream().anyMatch(h -> h.unwrapKey().equals(unwrapKey()));
	}

	default String getRegisteredName() {
		return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]");
	}

	static <T> Holder<T> direct(T value) {
		return () -> value;
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() {
			return key;
		}

		@Override
		public T value() {
			return value;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.of(key);
		}

		@Override
		public boolean equals(Object o) {
			// Any holder carrying the same key object counts as equal, while Minecraft's
			// references compare by identity.
			return o instanceof Holder<?> h && h.unwrapKey().orElse(null) == key;
		}

		@Override
		public int hashCode() {
			return key.hashCode();
		}

		@Override
		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}
