// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public static final int INVENTORY_SIZE = 36;
	public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	private List<NonNullList<ItemStack>> compartments() {
		return List.of(items, armor, offhand);
	}

	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	/** Slots count through the main items, then armour, then the off hand, as the host does. */
	public ItemStack getItem(int slot) {
		for (NonNullList<ItemStack> list : compartments()) {
			if (slot < list.size())
				return list.get(slot);
			slot -= list.size();
		}
		return ItemStack.EMPTY;
	}

	public void setItem(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments()) {
			if (slot < list.size()) {
				list.set(slot, stack);
				return;
			}
			slot -= list.size();
		}
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	public int getFreeSlot() {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).isEmpty())
				return i;
		return -1;
	}

	/** Merges into matching stacks first, then fills free slots; what does not fit stays in the stack. */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			ItemStack here = items.get(i);
			if (!here.isEmpty() && here.getItem() == stack.getItem() && here.getDamageValue() == stack.getDamageValue() && here.getCount() < here.getMaxStackSize()) {
				int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
				here.grow(moved);
				stack.shrink(moved);
			}
		}
		while (!stack.isEmpty()) {
			int free = getFreeSlot();
			if (free < 0)
				return false;
			int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
			ItemStack part = stack.copy();
			part.setCount(moved);
			items.set(free, part);
			stack.shrink(moved);
		}
		return true;
	}

	public void tick() {
		for (int i = 0; i < getContainerSize(); i++) {
			ItemStack stack = getItem(i);
			if (!stack.isEmpty())
				stack.getItem().inventoryTick(stack, player.level(), player, i < items.size() ? i : i - items.size(), selected == i);
		}
	}

	public ListTag save(ListTag out) {
		for (int i = 0; i < getContainerSize(); i++) {
			ItemStack stack = getItem(i);
			if (stack.isEmpty())
				continue;
			CompoundTag tag = new CompoundTag();
			tag.putByte("Slot", (byte) (i < 36 ? i : i < 40 ? 100 + i - 36 : 150));
			tag.putString("id", stack.getItem().toString());
			tag.putInt("count", stack.getCount());
			out.add(tag);
		}
		return out;
	}
}
