/*
 * Gives one slot that, when the menu is opened from a held Gu, is that item's own item handler,
 * plus the player's 36 inventory slots. The opening buffer carries the block position, optionally
 * followed by one byte naming the hand. The constructor binds the slot before the slots are added.
 * stillValid then keeps the menu open only while that exact stack stays in that hand. Shift-click
 * moves items between the single slot and the inventory.
 */
package net.veldenia.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Menu with 1 item slot, the held Gu's own inventory (slot 0, which its inventory-tick procedure reads), and the player inventory.
 */
public class GengYunGuiMenu extends AbstractContainerMenu implements VeldeniaModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Not final, because the constructor may replace this standalone handler with the held item's
	 * own handler before slot 0 is built on it.
	 */
	private IItemHandler internal = new ItemStackHandler(1);
	/**
	 * Stays null unless a hand byte was sent; stillValid treats null as always valid.
	 */
	private Supplier<Boolean> boundItemMatcher = null;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public GengYunGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VeldeniaModMenus.GENG_YUN_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The opening procedure writes the position it opened the menu at; without it the menu sits at 0, 0, 0.
		if (extraData != null && extraData.readableBytes() > 0) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// Opened from the Gu in a hand (written after the position): the slot is that Gu's own inventory, so what is put in stays inside the Gu.
		if (extraData != null && extraData.readableBytes() == 1) {
			// A BlockPos is written as one long of 8 bytes, so a 9-byte buffer leaves exactly this
			// hand byte after the position is read; any other remainder skips binding. True
			// selects the main hand, false the off hand.
			boolean mainHand = extraData.readBoolean();
			ItemStack itemstack = mainHand ? this.entity.getMainHandItem() : this.entity.getOffhandItem();
			// Compares by reference, so the check fails once the hand holds a different stack
			// object, even one with the same item and count.
			this.boundItemMatcher = () -> itemstack == (mainHand ? this.entity.getMainHandItem() : this.entity.getOffhandItem());
			IItemHandler cap = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			// If the stack exposes no item handler, the slot falls back to the standalone handler
			// created with the menu.
			if (cap != null)
				this.internal = cap;
		}
		// Built after the binding, so slot 0 wraps whichever handler internal holds by then.
		// Player slots start at menu index 1, which quickMoveStack uses.
		this.customSlots.put(0, this.addSlot(new SlotItemHandler(internal, 0, 80, 35)));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	/**
	 * Re-evaluated on each check, so swapping or moving the held stack closes the menu.
	 */
	@Override
	public boolean stillValid(Player player) {
		// Closes once the Gu has left the hand it was opened from.
		return boundItemMatcher == null || boundItemMatcher.get();
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.EMPTY;
		Slot slot = this.slots.get(index);
		if (slot != null && slot.hasItem()) {
			ItemStack itemstack1 = slot.getItem();
			itemstack = itemstack1.copy();
			// Menu slots go to the player inventory, inventory slots into the menu.
			if (index < 1) {
				if (!this.moveItemStackTo(itemstack1, 1, this.slots.size(), true))
					return ItemStack.EMPTY;
				slot.onQuickCraft(itemstack1, itemstack);
			} else if (!this.moveItemStackTo(itemstack1, 0, 1, false)) {
				return ItemStack.EMPTY;
			}
			if (itemstack1.isEmpty())
				slot.setByPlayer(ItemStack.EMPTY);
			else
				slot.setChanged();
			// An unchanged count means nothing moved, and returning EMPTY stops the caller
			// repeating the quick move.
			if (itemstack1.getCount() == itemstack.getCount())
				return ItemStack.EMPTY;
			slot.onTake(playerIn, itemstack1);
		}
		return itemstack;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
