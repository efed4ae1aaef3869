// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final Container container;
	private final int slot;
	public int index;
	public final int x;
	public final int y;

	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public int getContainerSlot() {
		return slot;
	}

	public ItemStack getItem() {
		return container.getItem(slot);
	}

	public boolean hasItem() {
		return !getItem().isEmpty();
	}

	public void set(ItemStack stack) {
		container.setItem(slot, stack);
		setChanged();
	}

	public void setByPlayer(ItemStack stack) {
		set(stack);
	}

	public void setChanged() {
		container.setChanged();
	}

	public ItemStack remove(int amount) {
		return container.removeItem(slot, amount);
	}

	public void onQuickCraft(ItemStack oldStack, ItemStack newStack) {
	}

	public boolean mayPlace(ItemStack stack) {
		return true;
	}

	public boolean mayPickup(Player player) {
		return true;
	}

	public int getMaxStackSize() {
		return container.getMaxStackSize();
	}

	public int getMaxStackSize(ItemStack stack) {
		return Math.min(getMaxStackSize(), stack.getMaxStackSize());
	}

	public void onTake(Player player, ItemStack stack) {
		setChanged();
	}

	/** Puts up to increment of the stack into the slot, as far as it takes them; returns what is left of the stack. */
	public ItemStack safeInsert(ItemStack stack, int increment) {
		if (stack.isEmpty() || !mayPlace(stack))
			return stack;
		ItemStack here = getItem();
		int n = Math.min(Math.min(increment, stack.getCount()), getMaxStackSize(stack) - here.getCount());
		// No return when n is zero or less, unlike the host, which then gives back the stack
		// untouched.
		if (here.isEmpty())
			setByPlayer(stack.split(n));
		else if (ItemStack.isSameItemSameComponents(here, stack)) {
			stack.shrink(n);
			here.grow(n);
			setByPlayer(here);
		}
		return stack;
	}

	/** Takes up to count (at most decrement) from the slot when the player may pick it up. */
	public java.util.Optional<ItemStack> tryRemove(int count, int decrement, Player player) {
		if (!mayPickup(player) || !allowModification(player) && decrement < getItem().getCount())
			return java.util.Optional.empty();
		ItemStack taken = remove(Math.min(count, decrement));
		if (taken.isEmpty())
			return java.util.Optional.empty();
		if (getItem().isEmpty())
			setByPlayer(ItemStack.EMPTY);
		return java.util.Optional.of(taken);
	}

	public boolean allowModification(Player player) {
		return mayPickup(player) && mayPlace(getItem());
	}

	public boolean isActive() {
		return true;
	}
}
