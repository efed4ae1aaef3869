// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	protected DeferredItem(ResourceKey<Item> key) {
		super(key);
	}

	public static <T extends Item> DeferredItem<T> createItem(ResourceKey<Item> key) {
		return new DeferredItem<>(key);
	}

	@Override
	public Item asItem() {
		return get();
	}

	public ItemStack toStack() {
		return new ItemStack(get());
	}
}
