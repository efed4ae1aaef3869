// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class Items {
	public static final Item AIR = Registry.register(BuiltInRegistries.ITEM, "minecraft:air", new Item(new Item.Properties()));
}
