// Stand-in for NeoForge 21.1 (the host, not rebuilt): a holder bound once its registry's event has run.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
		return new DeferredHolder<>(key);
	}

	@SuppressWarnings("unchecked")
	private R lookup() {
		Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
		return registry == null ? null : registry.get(key.location());
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		R value = lookup();
		if (value == null)
			throw new NullPointerException("Trying to access unbound value: " + key);
		return (T) value;
	}

	@Override
	public R value() {
		return get();
	}

	@Override
	public boolean isBound() {
		return lookup() != null;
	}

	public ResourceLocation getId() {
		return key.location();
	}

	public ResourceKey<R> getKey() {
		return key;
	}

	@Override
	public Optional<ResourceKey<R>> unwrapKey() {
		return Optional.of(key);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Holder<?> h && h.unwrapKey().equals(Optional.of(key));
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
}
