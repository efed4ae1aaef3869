/*
 * Fills the first 17 slots of the given item's own inventory with a fixed loadout, replacing
 * whatever each slot held. The item-handler capability is looked up again before each slot, and
 * each write happens only if the handler is modifiable; without such a handler the method changes
 * nothing. Slots 0 to 11 receive mod items and blocks, and slots 12 to 16 are set to air, which
 * leaves them empty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DongGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes no world or entity, so the result depends only on the stack passed in; calling it
	 * again rewrites the same contents.
	 */
	public static void execute(ItemStack itemstack) {
		// The context argument is null because this item capability takes no context value.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			// A new stack is built for every slot, so no two slots share one ItemStack object.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DONG_GU_4.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot overwrites the slot outright, so an item already there is discarded
			// rather than merged.
			_inv.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DONG_GU.get()).copy();
			_setstack.setCount(1);
			_inv.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUANG_XI_GU.get()).copy();
			_setstack.setCount(1);
			_inv.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIBIGU.get()).copy();
			_setstack.setCount(1);
			_inv.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slot 4 and slots 8 to 11 each get a full stack of 64 of the same item, five stacks
			// in all.
			_setstack.setCount(64);
			_inv.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.H_HAN_BING_CAO.get()).copy();
			_setstack.setCount(64);
			_inv.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YANSHANGGU.get()).copy();
			_setstack.setCount(1);
			_inv.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copy();
			// Slot 7 gets five of this block, the only count here besides 1 and 64.
			_setstack.setCount(5);
			_inv.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_inv.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_inv.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_inv.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_inv.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			// An air stack counts as empty whatever its count, so the setCount(1) in these last
			// five blocks still leaves slots 12 to 16 empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_inv.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_inv.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_inv.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_inv.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last one written; any slots past it keep their contents.
			_inv.setStackInSlot(16, _setstack);
		}
	}
}
