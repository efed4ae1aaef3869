// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the vanilla tabs that the mods name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks");
	public static final ResourceKey<CreativeModeTab> COMBAT = register("combat");
	public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = register("spawn_eggs");

	private static ResourceKey<CreativeModeTab> register(String name) {
		ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
		// Title only; the host's tabs also have icons and vanilla items.
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key.location(), CreativeModeTab.builder().title(Component.translatable("itemGroup." + name)).build());
		return key;
	}
}
