// Stand-in for NeoForge 21.1 (the host, not rebuilt): several item handlers one after another as one; a slot out of range is empty.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
	protected final IItemHandlerModifiable[] itemHandler;
	protected final int[] baseIndex;
	protected final int slotCount;

	public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) {
		this.itemHandler = itemHandler;
		this.baseIndex = new int[itemHandler.length];
		int index = 0;
		for (int i = 0; i < itemHandler.length; i++) {
			index += itemHandler[i].getSlots();
			baseIndex[i] = index;
		}
		this.slotCount = index;
	}

	/** The number of the handler that holds the slot, or -1. */
	protected int getIndexForSlot(int slot) {
		if (slot < 0)
			return -1;
		for (int i = 0; i < baseIndex.length; i++)
			if (slot < baseIndex[i])
				return i;
		return -1;
	}

	protected int getSlotFromIndex(int slot, int index) {
		return index <= 0 ? slot : slot - baseIndex[index - 1];
	}

	@Override
	public int getSlots() {
		return slotCount;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		int index = getIndexForSlot(slot);
		return index < 0 ? ItemStack.EMPTY : itemHandler[index].getStackInSlot(getSlotFromIndex(slot, index));
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		int index = getIndexForSlot(slot);
		if (index >= 0)
			itemHandler[index].setStackInSlot(getSlotFromIndex(slot, index), stack);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		int index = getIndexForSlot(slot);
		return index < 0 ? stack : itemHandler[index].insertItem(getSlotFromIndex(slot, index), stack, simulate);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		int index = getIndexForSlot(slot);
		return index < 0 ? ItemStack.EMPTY : itemHandler[index].extractItem(getSlotFromIndex(slot, index), amount, simulate);
	}

	@Override
	public int getSlotLimit(int slot) {
		int index = getIndexForSlot(slot);
		return index < 0 ? 0 : itemHandler[index].getSlotLimit(getSlotFromIndex(slot, index));
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		int index = getIndexForSlot(slot);
		return index >= 0 && itemHandler[index].isItemValid(getSlotFromIndex(slot, index), stack);
	}
}
