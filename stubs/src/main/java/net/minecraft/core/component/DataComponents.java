// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the item components that the mods name.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
	/**
	 * These component types are never registered here; the host registers each one in its data
	 * component type registry.
	 */
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");
	public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
	public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>("enchantments");
	public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>("container");

	private DataComponents() {
	}
}
