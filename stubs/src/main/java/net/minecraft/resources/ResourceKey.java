// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
	/**
	 * This map holds every key strongly for the life of the process, while Minecraft interns keys
	 * in a weak interner.
	 */
	private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
	private final ResourceLocation registryName;
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
		this.registryName = registryName;
		this.location = location;
	}

	/** Keys are interned, as the host does, so equal keys are the same instance. */
	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
		return (ResourceKey<T>) VALUES.computeIfAbsent(registryKey.location + " / " + location, k -> new ResourceKey<>(registryKey.location, location));
	}

	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
		return (ResourceKey<Registry<T>>) VALUES.computeIfAbsent("minecraft:root / " + location, k -> new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), location));
	}

	public ResourceLocation location() {
		return location;
	}

	public ResourceLocation registry() {
		return registryName;
	}

	public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
		return registryName.equals(registryKey.location());
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registryName + " / " + location + "]";
	}
}
