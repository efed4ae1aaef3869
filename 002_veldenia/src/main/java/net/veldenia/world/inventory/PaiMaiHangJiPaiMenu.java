/*
 * Builds a six-slot menu backed by a handler owned by this menu, followed by the 36 player
 * inventory slots at indexes 6-41. A player-tick handler runs its tick procedure while the menu is
 * open. Shift-clicks move stacks between the two ranges, and closing leaves the six slots as they
 * are.
 */
package net.veldenia.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.procedures.PaiMaiHangJiPaiDangGaiGUIDaKaiShiMeiKeFaShengProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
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
 * Menu with 6 item slots that its procedures read by index, and the player inventory.
 */
public class PaiMaiHangJiPaiMenu extends AbstractContainerMenu implements VeldeniaModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Belongs to this menu alone and is not emptied on close, so what sits in slots 0-5 lasts only
	 * as long as this menu instance.
	 */
	private final ItemStackHandler internal = new ItemStackHandler(6);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public PaiMaiHangJiPaiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VeldeniaModMenus.PAI_MAI_HANG_JI_PAI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The opening procedure writes the position it opened the menu at; without it the menu sits at 0, 0, 0.
		if (extraData != null && extraData.readableBytes() > 0) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// Slot i sits at x = 35 + 18 * i on row y 35, so slot 5 ends at x 125.
		this.customSlots.put(0, this.addSlot(new SlotItemHandler(internal, 0, 35, 35)));
		this.customSlots.put(1, this.addSlot(new SlotItemHandler(internal, 1, 53, 35)));
		this.customSlots.put(2, this.addSlot(new SlotItemHandler(internal, 2, 71, 35)));
		this.customSlots.put(3, this.addSlot(new SlotItemHandler(internal, 3, 89, 35)));
		this.customSlots.put(4, this.addSlot(new SlotItemHandler(internal, 4, 107, 35)));
		this.customSlots.put(5, this.addSlot(new SlotItemHandler(internal, 5, 125, 35)));
		// Inventory slots follow at menu indexes 6-32 for the main rows and 33-41 for the hotbar.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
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
			if (index < 6) {
				// Lot slots 0-5 move into inventory indexes 6-41, searched from the hotbar end;
				// inventory stacks go into 0-5 from the front.
				if (!this.moveItemStackTo(itemstack1, 6, this.slots.size(), true))
					return ItemStack.EMPTY;
				slot.onQuickCraft(itemstack1, itemstack);
			} else if (!this.moveItemStackTo(itemstack1, 0, 6, false)) {
				return ItemStack.EMPTY;
			}
			if (itemstack1.isEmpty())
				slot.setByPlayer(ItemStack.EMPTY);
			else
				slot.setChanged();
			// Equal counts mean nothing moved, so no move is reported.
			if (itemstack1.getCount() == itemstack.getCount())
				return ItemStack.EMPTY;
			slot.onTake(playerIn, itemstack1);
		}
		return itemstack;
	}

	@Override
	public void removed(Player playerIn) {
		// Only the base close runs; no slot of the handler is touched.
		super.removed(playerIn);
		// Nothing goes back to the player: slots 0-5 show the auctioneer's lots (the tick refills them) and what is put there is
		// consigned as it stands (QueRenJiPai copies it and leaves the slot), so handing them back copied each lot on every close.
	}

	@Override
	public Map<Integer, Slot> getSlots() {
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
			// Acts only while this menu is the player's open menu, each tick after the player has
			// ticked. It passes the player's coordinates rather than the x, y, z from the buffer.
			if (entity.containerMenu instanceof PaiMaiHangJiPaiMenu) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				PaiMaiHangJiPaiDangGaiGUIDaKaiShiMeiKeFaShengProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
