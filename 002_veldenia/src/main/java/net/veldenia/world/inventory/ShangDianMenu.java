/*
 * A shop container menu with 25 handler slots. Slots 0-23 can only be picked up while a number
 * stored in the custom data of the item in slot 24 is at least that slot's price. The player's 27
 * main inventory slots and 9 hotbar slots follow. Shift-clicking moves menu items into the player
 * inventory, and moves inventory items only into slot 24. When the menu closes on the server, the
 * slot 24 item goes back to the player. Each player tick runs a procedure while this menu is the
 * open container.
 */
package net.veldenia.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.procedures.ShangDianDangGaiGUIDaKaiShiMeiKeFaShengProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Shop menu: slots 0-23 hold the stock, slot 24 the yuanlaogu whose stored stones pay for it.
 */
public class ShangDianMenu extends AbstractContainerMenu implements VeldeniaModMenus.MenuAccessor {
	/**
	 * Shared with screens through getMenuState; nothing in this class writes to it.
	 */
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Holds 25 slots, indices 0-24. isItemValid gates placement through the slots, so players
	 * cannot put items into 0-23.
	 */
	private final ItemStackHandler internal = new ItemStackHandler(25) {
		@Override
		public boolean isItemValid(int slot, ItemStack stack) {
			// Players may only place the yuanlaogu in slot 24; the stock slots are filled by the shop.
			return slot == 24;
		}
	};
	/**
	 * Keyed by handler index 0-24. Player inventory slots are never added here, so getSlots
	 * exposes only the shop slots.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public ShangDianMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VeldeniaModMenus.SHANG_DIAN.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The opening procedure writes the position it opened the menu at; without it the menu sits at 0, 0, 0.
		if (extraData != null && extraData.readableBytes() > 0) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// Slots are added in handler order, so menu slot index equals handler index for 0-24,
		// which quickMoveStack's index < 25 test relies on. The grid has six columns 27 px apart
		// from x 4, with rows at y 48, 72, 96 and 120; for example slot 7 sits at (31, 72) with
		// price 50.
		this.customSlots.put(0, this.addSlot(pricedSlot(0, 4, 48, 600)));
		this.customSlots.put(1, this.addSlot(pricedSlot(1, 31, 48, 540)));
		this.customSlots.put(2, this.addSlot(pricedSlot(2, 58, 48, 260)));
		this.customSlots.put(3, this.addSlot(pricedSlot(3, 85, 48, 180)));
		this.customSlots.put(4, this.addSlot(pricedSlot(4, 112, 48, 250)));
		this.customSlots.put(5, this.addSlot(pricedSlot(5, 139, 48, 320)));
		this.customSlots.put(6, this.addSlot(pricedSlot(6, 4, 72, 580)));
		this.customSlots.put(7, this.addSlot(pricedSlot(7, 31, 72, 50)));
		this.customSlots.put(8, this.addSlot(pricedSlot(8, 58, 72, 350)));
		this.customSlots.put(9, this.addSlot(pricedSlot(9, 85, 72, 320)));
		this.customSlots.put(10, this.addSlot(pricedSlot(10, 112, 72, 180)));
		this.customSlots.put(11, this.addSlot(pricedSlot(11, 139, 72, 350)));
		this.customSlots.put(12, this.addSlot(pricedSlot(12, 4, 96, 250)));
		this.customSlots.put(13, this.addSlot(pricedSlot(13, 31, 96, 310)));
		this.customSlots.put(14, this.addSlot(pricedSlot(14, 58, 96, 300)));
		this.customSlots.put(15, this.addSlot(pricedSlot(15, 85, 96, 180)));
		this.customSlots.put(16, this.addSlot(pricedSlot(16, 112, 96, 270)));
		this.customSlots.put(17, this.addSlot(pricedSlot(17, 139, 96, 2000)));
		this.customSlots.put(18, this.addSlot(pricedSlot(18, 4, 120, 200)));
		this.customSlots.put(19, this.addSlot(pricedSlot(19, 31, 120, 250)));
		this.customSlots.put(20, this.addSlot(pricedSlot(20, 58, 120, 300)));
		this.customSlots.put(21, this.addSlot(pricedSlot(21, 85, 120, 350)));
		this.customSlots.put(22, this.addSlot(pricedSlot(22, 112, 120, 400)));
		this.customSlots.put(23, this.addSlot(pricedSlot(23, 139, 120, 300)));
		// A negative x puts slot 24 to the left of the GUI origin.
		this.customSlots.put(24, this.addSlot(new SlotItemHandler(internal, 24, -30, 40)));
		// These become menu slots 25-51 for inventory indices 9-35; for example si 1 and sj 2 give
		// inventory index 20 at (44, 175).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 157 + si * 18));
		// The hotbar, inventory 0-8, becomes menu slots 52-60.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 215));
	}

	/** A stock slot: it may be taken only while the stones stored in slot 24 cover its price, the amount the tick charges when it restocks the slot. */
	private Slot pricedSlot(int index, int x, int y, double price) {
		return new SlotItemHandler(internal, index, x, y) {
			@Override
			public boolean mayPickup(Player entity) {
				// An item without custom data yields CustomData.EMPTY and a reading of 0, so with
				// slot 24 empty no positive price can be met. A stored 300 allows slot 2 (260) but
				// not slot 0 (600).
				return internal.getStackInSlot(24).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= price;
			}
		};
	}

	@Override
	public boolean stillValid(Player player) {
		// Always true, so the menu is never closed for distance from x, y, z.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.EMPTY;
		Slot slot = this.slots.get(index);
		if (slot != null && slot.hasItem()) {
			ItemStack itemstack1 = slot.getItem();
			itemstack = itemstack1.copy();
			// Menu slots go to the player inventory, inventory slots into the menu.
			if (index < 25) {
				// With reverse set to true, the hotbar end (slot 60) is filled first.
				if (!this.moveItemStackTo(itemstack1, 25, this.slots.size(), true))
					return ItemStack.EMPTY;
				slot.onQuickCraft(itemstack1, itemstack);
			} else if (!this.moveItemStackTo(itemstack1, 24, 25, false)) {
				return ItemStack.EMPTY;
			}
			if (itemstack1.isEmpty())
				slot.setByPlayer(ItemStack.EMPTY);
			else
				slot.setChanged();
			// If no items moved, returning EMPTY ends the shift-click repeat loop.
			if (itemstack1.getCount() == itemstack.getCount())
				return ItemStack.EMPTY;
			slot.onTake(playerIn, itemstack1);
		}
		return itemstack;
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// Only the yuanlaogu in slot 24 is the player's; the stock in slots 0-23 stays with the shop.
		if (playerIn instanceof ServerPlayer serverPlayer) {
			// Because the handler has 25 slots, this loop only visits index 24.
			for (int i = 24; i < internal.getSlots(); ++i) {
				if (!serverPlayer.isAlive() || serverPlayer.hasDisconnected())
					playerIn.drop(internal.getStackInSlot(i), false);
				else
					playerIn.getInventory().placeItemBackInInventory(internal.getStackInSlot(i));
				// The slot is emptied after its stack is handed over, so the handler no longer
				// holds it.
				internal.setStackInSlot(i, ItemStack.EMPTY);
			}
		}
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// A read-only view, so callers cannot add or remove entries.
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}

	@EventBusSubscriber
	public static class GUITickHandler {
		// Runs the GUI's tick procedure every player tick while this menu is open, on both sides.
		@SubscribeEvent
		public static void onPlayerTick(PlayerTickEvent.Post event) {
			Player entity = event.getEntity();
			if (entity.containerMenu instanceof ShangDianMenu) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				// The procedure receives only the player, not the menu or its x, y, z.
				ShangDianDangGaiGUIDaKaiShiMeiKeFaShengProcedure.execute(entity);
			}
		}
	}
}
