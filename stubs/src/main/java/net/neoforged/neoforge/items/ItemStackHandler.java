// Stand-in for NeoForge 21.1 (the host, not rebuilt): an item handler holding its own stacks.
package net.neoforged.neoforge.items;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
	protected NonNullList<ItemStack> stacks;

	public ItemStackHandler() {
		this(1);
	}

	public ItemStackHandler(int size) {
		stacks = NonNullList.withSize(size, ItemStack.EMPTY);
	}

	public void setSize(int size) {
		stacks = NonNullList.withSize(size, ItemStack.EMPTY);
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty() || !isItemValid(slot, stack))
			return stack;
		ItemStack here = stacks.get(slot);
		if (!here.isEmpty() && !ItemStack.isSameItemSameComponents(here, stack))
			return stack;
		int room = Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - here.getCount();
		int moved = Math.min(Math.max(room, 0), stack.getCount());
		if (moved == 0)
			return stack;
		if (!simulate) {
			// The slot gets a new copy with the combined count. In NeoForge's class, a stack that
			// fits an empty slot is stored as given, and a slot that already holds items has its
			// stack grown in place.
			stacks.set(slot, stack.copyWithCount(here.getCount() + moved));
			onContentsChanged(slot);
		}
		return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack here = stacks.get(slot);
		if (amount <= 0 || here.isEmpty())
			return ItemStack.EMPTY;
		int n = Math.min(amount, here.getCount());
		if (!simulate) {
			stacks.set(slot, here.getCount() == n ? ItemStack.EMPTY : here.copyWithCount(here.getCount() - n));
			onContentsChanged(slot);
		}
		return here.copyWithCount(n);
	}

	@Override
	public int getSlotLimit(int slot) {
		return 99;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	protected void onContentsChanged(int slot) {
	}

	@Override
	public CompoundTag serializeNBT(HolderLookup.Provider provider) {
		ListTag items = new ListTag();
		for (int i = 0; i < stacks.size(); i++) {
			if (!stacks.get(i).isEmpty()) {
				CompoundTag item = (CompoundTag) stacks.get(i).save(provider);
				item.putInt("Slot", i);
				items.add(item);
			}
		}
		CompoundTag tag = new CompoundTag();
		tag.put("Items", items);
		tag.putInt("Size", stacks.size());
		return tag;
	}

	@Override
	public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
		setSize(tag.contains("Size") ? tag.getInt("Size") : stacks.size());
		ListTag items = tag.getList("Items", 10);
		for (int i = 0; i < items.size(); i++) {
			CompoundTag item = items.getCompound(i);
			int slot = item.getInt("Slot");
			if (slot >= 0 && slot < stacks.size())
				ItemStack.parse(provider, item).ifPresent(s -> stacks.set(slot, s));
		}
	}
}
