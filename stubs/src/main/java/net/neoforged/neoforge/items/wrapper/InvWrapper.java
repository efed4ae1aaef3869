// Stand-in for NeoForge 21.1 (the host, not rebuilt): an item handler over a container.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
	private final Container inv;

	public InvWrapper(Container inv) {
		this.inv = inv;
	}

	public Container getInv() {
		return inv;
	}

	@Override
	public int getSlots() {
		return inv.getContainerSize();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.getItem(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty() || !inv.canPlaceItem(slot, stack))
			return stack;
		ItemStack here = inv.getItem(slot);
		int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
		if (!here.isEmpty() && !ItemStack.isSameItemSameComponents(here, stack))
			return stack;
		int room = limit - here.getCount();
		if (room <= 0)
			return stack;
		int moved = Math.min(room, stack.getCount());
		// When the slot already holds items, the stored stack is grown in place and the
		// container's setItem is not called. NeoForge's class instead writes a new combined stack
		// through setItem.
		if (!simulate) {
			if (here.isEmpty())
				inv.setItem(slot, stack.copyWithCount(moved));
			else
				here.grow(moved);
			inv.setChanged();
		}
		return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack here = inv.getItem(slot);
		if (amount <= 0 || here.isEmpty())
			return ItemStack.EMPTY;
		int n = Math.min(amount, here.getCount());
		if (simulate)
			return here.copyWithCount(n);
		ItemStack taken = inv.removeItem(slot, n);
		inv.setChanged();
		return taken;
	}

	@Override
	public int getSlotLimit(int slot) {
		return inv.getMaxStackSize();
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return inv.canPlaceItem(slot, stack);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.setItem(slot, stack);
	}
}
