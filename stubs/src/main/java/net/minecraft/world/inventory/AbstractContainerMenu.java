// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a menu's slots really hold items; the server's copy sends its slots to the client's copy.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	@Nullable
	private final MenuType<?> menuType;
	public final int containerId;
	/** The client's copy of this server menu, when the host opened one. */
	@Nullable
	public AbstractContainerMenu remoteCopy;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public NonNullList<ItemStack> getItems() {
		NonNullList<ItemStack> items = NonNullList.create();
		for (Slot slot : slots)
			items.add(slot.getItem());
		return items;
	}

	public void setItem(int slot, int stateId, ItemStack stack) {
		getSlot(slot).set(stack);
	}

	/** Sends every slot's stack to the client's copy, as the host's slot packets do. */
	public void broadcastChanges() {
		if (remoteCopy == null)
			return;
		for (int i = 0; i < slots.size() && i < remoteCopy.slots.size(); i++) {
			ItemStack here = slots.get(i).getItem();
			if (!ItemStack.matches(here, remoteCopy.slots.get(i).getItem()))
				remoteCopy.slots.get(i).set(here.copy());
		}
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	/** Called when the menu closes for the player. */
	public void removed(Player player) {
	}

	/** Moves a stack into the slots from start to end, merging first; true when something moved. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
				Slot slot = slots.get(reverse ? end - 1 - k : start + k);
				ItemStack here = slot.getItem();
				if (pass == 0 && !here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
					int room = slot.getMaxStackSize(here) - here.getCount();
					int n = Math.min(room, stack.getCount());
					if (n > 0) {
						here.grow(n);
						stack.shrink(n);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && here.isEmpty() && slot.mayPlace(stack)) {
					int n = Math.min(slot.getMaxStackSize(stack), stack.getCount());
					slot.set(stack.split(n));
					moved = true;
				}
			}
		}
		return moved;
	}
}
