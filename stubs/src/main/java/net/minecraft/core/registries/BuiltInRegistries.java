// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
	/** Every registry, in the order the host fires their registration events. */
	public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
	public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
	public static final Registry<Item> ITEM = create(Registries.ITEM);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);

	private BuiltInRegistries() {
	}

	public static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
		MappedRegistry<T> registry = new MappedRegistry<>(key);
		REGISTRY.registerEntry(key.location(), registry);
		return registry;
	}

	/** The registry that a key names, or null. */
	@SuppressWarnings("unchecked")
	public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) REGISTRY.get(key.location());
	}
}
