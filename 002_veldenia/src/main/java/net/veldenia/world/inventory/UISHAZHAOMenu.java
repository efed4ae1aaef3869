/*
 * Pairs an eleven-slot item handler with the player's 27 inventory and 9 hotbar slots, and runs
 * two procedures during the menu's life. The constructor reads an optional block position, then
 * adds slots in a fixed order: menu indices 0-10 are the handler, 11-37 the main inventory and
 * 38-46 the hotbar. quickMoveStack depends on that split at index 11. While this menu is the
 * player's open container, the nested tick handler runs its procedure every player tick. On close,
 * removed runs the closing procedure, then on the server hands back or drops every item except
 * slot 10 and tagged stacks.
 */
package net.veldenia.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.procedures.UISHAZHAODangGaiGUIDaKaiShiMeiKeFaShengProcedure;
import net.veldenia.procedures.UISHAZHAOGaiGUIGuanBiShiProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Menu with 11 item slots that its procedures read by index, and the player inventory.
 */
public class UISHAZHAOMenu extends AbstractContainerMenu implements VeldeniaModMenus.MenuAccessor {
	/**
	 * Returned unchanged by getMenuState, so anything a caller stores here is held by this
	 * instance only and starts empty on every open.
	 */
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	/**
	 * Plain ints set only in the constructor; nothing in this class reads them again.
	 */
	public int x, y, z;
	/**
	 * Backing store for menu slots 0-10; a fresh, empty handler is made for each menu instance,
	 * and this class writes it nowhere.
	 */
	private final ItemStackHandler internal = new ItemStackHandler(11);
	/**
	 * Maps handler index to Slot for the eleven handler slots only; the player inventory slots are
	 * added to the menu but never put here.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public UISHAZHAOMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VeldeniaModMenus.UISHAZHAO.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The opening procedure writes the position it opened the menu at; without it the menu sits at 0, 0, 0.
		if (extraData != null && extraData.readableBytes() > 0) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// Added first so each menu index equals its handler index; slots 0-8 form a row at y 18
		// from x 8 in 18-pixel steps, and 9 and 10 start a second row at y 36.
		this.customSlots.put(0, this.addSlot(new SlotItemHandler(internal, 0, 8, 18)));
		this.customSlots.put(1, this.addSlot(new SlotItemHandler(internal, 1, 26, 18)));
		this.customSlots.put(2, this.addSlot(new SlotItemHandler(internal, 2, 44, 18)));
		this.customSlots.put(3, this.addSlot(new SlotItemHandler(internal, 3, 62, 18)));
		this.customSlots.put(4, this.addSlot(new SlotItemHandler(internal, 4, 80, 18)));
		this.customSlots.put(5, this.addSlot(new SlotItemHandler(internal, 5, 98, 18)));
		this.customSlots.put(6, this.addSlot(new SlotItemHandler(internal, 6, 116, 18)));
		this.customSlots.put(7, this.addSlot(new SlotItemHandler(internal, 7, 134, 18)));
		this.customSlots.put(8, this.addSlot(new SlotItemHandler(internal, 8, 152, 18)));
		this.customSlots.put(9, this.addSlot(new SlotItemHandler(internal, 9, 8, 36)));
		this.customSlots.put(10, this.addSlot(new SlotItemHandler(internal, 10, 26, 36)));
		// Inventory index sj + (si + 1) * 9 runs 9-35; si 0, sj 0 gives index 9 at (8, 84), and si
		// 2, sj 8 gives 35 at (152, 120), as menu indices 11-37.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Hotbar inventory indices 0-8 go last, at y 142, as menu indices 38-46, so
		// this.slots.size() is 47.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	/**
	 * Returns true for every player, so this check never closes the menu, whatever the distance.
	 */
	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	/**
	 * Returns a copy of what moved, or EMPTY when the slot was empty or nothing moved, which ends
	 * the caller's repeat. Example: 20 items in slot 15 with menu slot 0 empty all go to slot 0;
	 * the source empties, counts 0 and 20 differ, and a 20-item copy is returned.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.EMPTY;
		Slot slot = this.slots.get(index);
		if (slot != null && slot.hasItem()) {
			ItemStack itemstack1 = slot.getItem();
			itemstack = itemstack1.copy();
			// Menu slots go to the player inventory, inventory slots into the menu.
			if (index < 11) {
				// The true flag walks from index 46 downward, so the hotbar is tried before the
				// main inventory.
				if (!this.moveItemStackTo(itemstack1, 11, this.slots.size(), true))
					return ItemStack.EMPTY;
				slot.onQuickCraft(itemstack1, itemstack);
			} else if (!this.moveItemStackTo(itemstack1, 0, 11, false)) {
				// Reached when an inventory stack fits nowhere in slots 0-10, which are tried from
				// 0 upward; the stack stays where it was.
				return ItemStack.EMPTY;
			}
			// itemstack1 is the live slot stack, shrunk in place by moveItemStackTo; a drained
			// slot is cleared through setByPlayer, and a partly moved one is only marked changed.
			if (itemstack1.isEmpty())
				slot.setByPlayer(ItemStack.EMPTY);
			else
				slot.setChanged();
			// Equal counts mean no item left the slot, so EMPTY is returned instead of the copy.
			if (itemstack1.getCount() == itemstack.getCount())
				return ItemStack.EMPTY;
			slot.onTake(playerIn, itemstack1);
		}
		return itemstack;
	}

	/**
	 * The closing procedure runs for any player given here; only the item loop below is limited to
	 * a ServerPlayer.
	 */
	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// Receives the menu's own player rather than playerIn, and runs before the loop empties
		// slots 0-9, while they still hold their items.
		UISHAZHAOGaiGUIGuanBiShiProcedure.execute(entity);
		// The GUI's tick keeps slot 10 and the Gu (tag veldenia:guchong) of slots 0-9 in the ShaZhao1
		// player variables and puts them back on the next open, so they stay there. Other items go
		// back to the player, or drop when the player is gone.
		if (playerIn instanceof ServerPlayer serverPlayer) {
			// Example: an untagged stack in slot 3 goes into the inventory, since
			// placeItemBackInInventory drops what does not fit, and slot 3 is then set empty.
			for (int i = 0; i < internal.getSlots(); ++i) {
				// The tag key is built anew for each slot; an empty slot lacks the tag and falls
				// through, and handing back an empty stack changes nothing.
				if (i == 10 || internal.getStackInSlot(i).is(ItemTags.create(ResourceLocation.parse("veldenia:guchong"))))
					continue;
				if (!serverPlayer.isAlive() || serverPlayer.hasDisconnected())
					playerIn.drop(internal.getStackInSlot(i), false);
				else
					playerIn.getInventory().placeItemBackInInventory(internal.getStackInSlot(i));
				// Cleared after each hand-back so the handler no longer holds the stack just given
				// away.
				internal.setStackInSlot(i, ItemStack.EMPTY);
			}
		}
	}

	/**
	 * Read-only view of the handler slots keyed 0-10; callers can look slots up by index but
	 * cannot add or remove entries.
	 */
	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	/**
	 * Returns the live map itself, so callers write straight into this menu's state.
	 */
	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}

	/**
	 * The annotation registers the static listener on the event bus; the class holds no menu and
	 * finds it through the player each tick.
	 */
	@EventBusSubscriber
	public static class GUITickHandler {
		// Runs the GUI's tick procedure every player tick while this menu is open, on both sides.
		@SubscribeEvent
		public static void onPlayerTick(PlayerTickEvent.Post event) {
			Player entity = event.getEntity();
			// The open container is checked fresh each tick, so the procedure stops on the first
			// tick after this menu closes or another opens.
			if (entity.containerMenu instanceof UISHAZHAOMenu) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				UISHAZHAODangGaiGUIDaKaiShiMeiKeFaShengProcedure.execute(entity);
			}
		}
	}
}
