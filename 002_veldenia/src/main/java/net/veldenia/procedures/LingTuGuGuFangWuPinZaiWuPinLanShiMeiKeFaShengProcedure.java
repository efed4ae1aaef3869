/*
 * Fills the first 17 slots of an item stack's own item-handler capability with a fixed set of
 * items, replacing whatever each slot held. Every block fetches the capability again and checks
 * that it is an IItemHandlerModifiable, so a stack without a modifiable handler is left unchanged.
 * Slots 0 to 11 receive set items and counts, and slots 12 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LingTuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Precondition: the handler must have at least 17 slots, indexed 0 to 16, because every index
	 * up to 16 is written without reading getSlots().
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one LING_TU_GU. setStackInSlot overwrites the slot's content rather than
		// adding to it, so running this twice gives the same result as running it once.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_TU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot0.setStackInSlot(0, _setstack);
		}
		// Slots 1, 2 and 4 each get a single YU_LING_GU_4, so three in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot2.setStackInSlot(2, _setstack);
		}
		// Slots 3 and 5 get 16 black banners each, which is the banner's normal maximum stack
		// size.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot3) {
			ItemStack _setstack = new ItemStack(Blocks.BLACK_BANNER).copy();
			_setstack.setCount(16);
			_modHandlerEntSlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot5) {
			ItemStack _setstack = new ItemStack(Blocks.BLACK_BANNER).copy();
			_setstack.setCount(16);
			_modHandlerEntSlot5.setStackInSlot(5, _setstack);
		}
		// Slots 6, 7 and 8 get 10 WANSHOUWANGLINGYANGPI each, 30 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGLINGYANGPI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGLINGYANGPI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGLINGYANGPI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntSlot8.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 get 64 GUCAIYUANSHI each, 192 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntSlot11.setStackInSlot(11, _setstack);
		}
		// A stack of AIR counts as empty whatever its count, so slots 12 through 16 end up empty.
		// These five blocks clear those slots rather than fill them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot16.setStackInSlot(16, _setstack);
		}
	}
}
