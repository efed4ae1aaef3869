// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
	/** Every registry, in the order the host fires their registration events. */
	public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
	public static final Registry<Block> BLOCK = create(Registries.BLOCK);
	public static final Registry<Fluid> FLUID = create(Registries.FLUID);
	public static final Registry<Item> ITEM = create(Registries.ITEM);
	public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
	public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE);
	public static final Registry<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE);
	public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE);
	public static final Registry<MenuType<?>> MENU = create(Registries.MENU);
	public static final Registry<Feature<?>> FEATURE = create(Registries.FEATURE);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);

	private BuiltInRegistries() {
	}

	public static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
		MappedRegistry<T> registry = new MappedRegistry<>(key);
		REGISTRY.registerEntry(key.location(), registry);
		return registry;
	}

	/** The registry that a key names, or null; the data-driven ones live on the server. */
	@SuppressWarnings("unchecked")
	public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
		Registry<T> registry = (Registry<T>) REGISTRY.get(key.location());
		// Falls back to the running server's registries, so data-driven ones such as enchantments
		// resolve too; the host's BuiltInRegistries has no such lookup.
		if (registry == null && net.minecraft.server.MinecraftServer.current() != null)
			registry = net.minecraft.server.MinecraftServer.current().registryAccess().<T>registry(key).orElse(null);
		return registry;
	}
}
