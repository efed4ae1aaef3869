// Stand-in for NeoForge 21.1 (the host, not rebuilt): an item handler kept in a stack's container component.
package net.neoforged.neoforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class ComponentItemHandler implements IItemHandlerModifiable {
	protected final ItemStack parent;
	protected final DataComponentType<ItemContainerContents> component;
	protected final int size;

	public ComponentItemHandler(ItemStack parent, DataComponentType<ItemContainerContents> component, int size) {
		this.parent = parent;
		this.component = component;
		this.size = size;
	}

	private NonNullList<ItemStack> contents() {
		NonNullList<ItemStack> items = NonNullList.withSize(size, ItemStack.EMPTY);
		parent.getOrDefault(component, ItemContainerContents.EMPTY).copyInto(items);
		return items;
	}

	@Override
	public int getSlots() {
		return size;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return parent.getOrDefault(component, ItemContainerContents.EMPTY).getStackInSlot(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		NonNullList<ItemStack> items = contents();
		items.set(slot, stack.copy());
		parent.set(component, ItemContainerContents.fromItems(items));
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty())
			return ItemStack.EMPTY;
		ItemStack here = getStackInSlot(slot);
		if (!here.isEmpty() && !ItemStack.isSameItemSameComponents(here, stack))
			return stack;
		int room = Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - here.getCount();
		int moved = Math.min(Math.max(room, 0), stack.getCount());
		if (moved == 0)
			return stack;
		if (!simulate)
			setStackInSlot(slot, stack.copyWithCount(here.getCount() + moved));
		return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack here = getStackInSlot(slot);
		if (amount <= 0 || here.isEmpty())
			return ItemStack.EMPTY;
		int n = Math.min(amount, here.getCount());
		if (!simulate)
			setStackInSlot(slot, here.getCount() == n ? ItemStack.EMPTY : here.copyWithCount(here.getCount() - n));
		return here.copyWithCount(n);
	}

	@Override
	public int getSlotLimit(int slot) {
		return 99;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		// Every stack is allowed here, and insertItem never asks; NeoForge refuses stacks whose
		// item cannot fit inside container items.
		return true;
	}
}
