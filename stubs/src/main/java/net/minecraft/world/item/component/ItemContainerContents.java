// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the items a stack holds (the container component), unchanging.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	private final List<ItemStack> items;

	private ItemContainerContents(List<ItemStack> items) {
		this.items = items;
	}

	/**
	 * Keeps trailing empty slots, which Minecraft drops (an all-empty list gives EMPTY there), so
	 * getSlots and equals can differ.
	 */
	public static ItemContainerContents fromItems(List<ItemStack> items) {
		List<ItemStack> copy = new ArrayList<>();
		for (ItemStack s : items)
			copy.add(s.copy());
		return new ItemContainerContents(copy);
	}

	public void copyInto(NonNullList<ItemStack> into) {
		for (int i = 0; i < into.size(); i++)
			into.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
	}

	public int getSlots() {
		return items.size();
	}

	public ItemStack getStackInSlot(int slot) {
		return slot < items.size() ? items.get(slot).copy() : ItemStack.EMPTY;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemContainerContents c) || c.items.size() != items.size())
			return false;
		for (int i = 0; i < items.size(); i++)
			if (!ItemStack.matches(items.get(i), c.items.get(i)))
				return false;
		return true;
	}

	@Override
	public int hashCode() {
		return items.size();
	}
}
