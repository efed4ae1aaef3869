// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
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

	@Override
	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	/** Slots count through the main items, then armour, then the off hand, as the host does. */
	@Override
	public ItemStack getItem(int slot) {
		for (NonNullList<ItemStack> list : compartments()) {
			if (slot < list.size())
				return list.get(slot);
			slot -= list.size();
		}
		return ItemStack.EMPTY;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments()) {
			if (slot < list.size()) {
				list.set(slot, stack);
				return;
			}
			slot -= list.size();
		}
	}

	public net.minecraft.network.chat.Component getDisplayName() {
		return net.minecraft.network.chat.Component.translatable("container.inventory");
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
			// Stacks merge here on the same item and damage alone; the host also requires the same
			// components.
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

	@Override
	public boolean isEmpty() {
		for (int i = 0; i < getContainerSize(); i++)
			if (!getItem(i).isEmpty())
				return false;
		return true;
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
	}

	/**
	 * Does nothing here; the host counts each change.
	 */
	@Override
	public void setChanged() {
	}

	/** Puts the stack back into the inventory; what does not fit is dropped. */
	public void placeItemBackInInventory(ItemStack stack) {
		add(stack);
		if (!stack.isEmpty())
			player.drop(stack, false);
	}

	public boolean contains(ItemStack stack) {
		return contains(s -> !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack));
	}

	public boolean contains(Predicate<ItemStack> test) {
		for (int i = 0; i < getContainerSize(); i++)
			if (test.test(getItem(i)))
				return true;
		return false;
	}

	/**
	 * Removes up to max matching items from the inventory, the carried stack aside, and the crafting grid, as the host
	 * does; max 0 only counts, a negative max removes every match. Returns how many matched.
	 */
	public int clearOrCountMatchingItems(Predicate<ItemStack> test, int max, Container craftSlots) {
		int found = 0;
		boolean countOnly = max == 0;
		for (Container c : List.<Container>of(this, craftSlots)) {
			for (int i = 0; i < c.getContainerSize(); i++) {
				ItemStack stack = c.getItem(i);
				if (stack.isEmpty() || !test.test(stack))
					continue;
				int n = max < 0 ? stack.getCount() : Math.min(max - found, stack.getCount());
				if (countOnly)
					n = stack.getCount();
				found += n;
				if (!countOnly) {
					stack.shrink(n);
					if (stack.isEmpty())
						c.setItem(i, ItemStack.EMPTY);
					if (max > 0 && found >= max)
						return found;
				}
			}
		}
		return found;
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
			CompoundTag tag = (CompoundTag) stack.save(player.registryAccess());
			tag.putByte("Slot", (byte) (i < 36 ? i : i < 40 ? 100 + i - 36 : 150));
			out.add(tag);
		}
		return out;
	}
}
