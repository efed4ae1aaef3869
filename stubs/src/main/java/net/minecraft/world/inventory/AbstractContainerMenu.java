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
	/** The stack the player's cursor carries in this menu. */
	private ItemStack carried = ItemStack.EMPTY;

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

	/**
	 * stateId is ignored here; the host stores it as the menu's state id.
	 */
	public void setItem(int slot, int stateId, ItemStack stack) {
		getSlot(slot).set(stack);
	}

	/** Sends every slot's stack to the client's copy, as the host's slot packets do. */
	public void broadcastChanges() {
		// Only slots are synced here; the host also sends the carried stack and the data slots.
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

	/** Called when the menu closes for the player: a carried stack goes back to the server player's inventory (or drops). */
	public void removed(Player player) {
		if (player instanceof net.minecraft.server.level.ServerPlayer serverPlayer && !carried.isEmpty()) {
			if (serverPlayer.isAlive() && !serverPlayer.hasDisconnected())
				player.getInventory().placeItemBackInInventory(carried);
			else
				player.drop(carried, false);
			carried = ItemStack.EMPTY;
		}
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		carried = stack;
	}

	/**
	 * A click of the player on a slot (-999: outside the menu), as the server handles it. PICKUP (button 0 the whole stack,
	 * 1 half or one) takes, places, merges or swaps with the carried stack as the slot allows; QUICK_MOVE moves the slot's
	 * stack with quickMoveStack while the slot lets it be picked up. The other kinds are not rebuilt and do nothing.
	 */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		boolean primary = button == 0;
		if (clickType == ClickType.PICKUP && slotId == -999) {
			if (!carried.isEmpty())
				player.drop(primary ? carried : carried.split(1), true);
			if (primary)
				carried = ItemStack.EMPTY;
		} else if (clickType == ClickType.QUICK_MOVE && slotId >= 0) {
			Slot slot = slots.get(slotId);
			if (!slot.mayPickup(player))
				return;
			ItemStack moved = quickMoveStack(player, slotId);
			while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved))
				moved = quickMoveStack(player, slotId);
		} else if (clickType == ClickType.PICKUP && slotId >= 0) {
			Slot slot = slots.get(slotId);
			ItemStack here = slot.getItem();
			if (here.isEmpty()) {
				if (!carried.isEmpty())
					carried = slot.safeInsert(carried, primary ? carried.getCount() : 1);
			} else if (slot.mayPickup(player)) {
				if (carried.isEmpty()) {
					slot.tryRemove(primary ? here.getCount() : (here.getCount() + 1) / 2, Integer.MAX_VALUE, player).ifPresent(taken -> {
						carried = taken;
						slot.onTake(player, taken);
					});
				} else if (slot.mayPlace(carried)) {
					if (ItemStack.isSameItemSameComponents(here, carried))
						carried = slot.safeInsert(carried, primary ? carried.getCount() : 1);
					else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
						ItemStack was = here;
						slot.setByPlayer(carried);
						carried = was;
					}
				} else if (ItemStack.isSameItemSameComponents(here, carried)) {
					slot.tryRemove(here.getCount(), carried.getMaxStackSize() - carried.getCount(), player).ifPresent(taken -> {
						carried.grow(taken.getCount());
						slot.onTake(player, taken);
					});
				}
			}
			slot.setChanged();
		}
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
