/*
 * Overwrites the first 17 slots of an item's inventory with a fixed loadout each time it is
 * called. It asks the given stack for its item-handler capability and accepts it only if the
 * handler allows direct slot writes. Slots 0 through 8 receive set mod items. Slots 4 and 8
 * receive 50 each and slot 6 receives 10, while the other item slots receive 1. Slots 9 through 16
 * are filled with air, which clears them. Whatever was in those slots before is replaced, not
 * merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuidungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again for every slot. A stack with no handler, or with one
		// that isn't an IItemHandlerModifiable, has every slot step skipped and is left unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUNDUNGU.get()).copy();
			_setstack.setCount(1);
			// Slot indices run from 0 to 16, so the handler needs at least 17 slots for every
			// write to land on a real slot.
			_modHandlerItemSetSlot0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot4) {
			// Slot 4 is set to a count of 50 rather than 1, so the loadout's stack sizes differ
			// from slot to slot.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			_setstack.setCount(50);
			_modHandlerItemSetSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()).copy();
			_setstack.setCount(10);
			_modHandlerItemSetSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setstack.setCount(50);
			_modHandlerItemSetSlot8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot9) {
			// A stack built from air is empty whatever count is set, so slots 9 through 16 end up
			// empty and lose any items a player left in them.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot16.setStackInSlot(16, _setstack);
		}
	}
}
