/*
 * Fills the item handler exposed by the given stack with a fixed set of contents in slots 0 to 16,
 * overwriting whatever each slot held. Each step asks the stack for its item handler capability
 * again and writes only when that handler is an IItemHandlerModifiable, so every step is skipped
 * for a stack without one. Slots 0 to 3 and 5 to 7 get single items. Slots 4 and 9 to 11 get 64
 * GUCAIYUANSHI each, slot 8 gets 30 of the FENGYUSUN block's item, and slots 12 to 16 are cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuoyugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// null is passed as the capability's context argument. Writes go by slot index, so the
		// handler needs at least 17 slots to reach the last step at index 16.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUOYUGU.get())).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright rather than merging, so anything slot 0
			// held before is lost.
			_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.POKONGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.WUWANGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DUNYUGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			// Slot 4 is the first of four GUCAIYUANSHI slots (4, 9, 10 and 11), at 64 each, 256 in
			// total.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SIZHUANYUMAOGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.YUHEGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHOUHUANGBAOYAN.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			// The stack is built from a block, so it holds that block's item form. 30 is the only
			// count here that is neither 1 nor 64.
			ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.FENGYUSUN.get())).copy();
			_setstack.setCount(30);
			_modHandlerItemSetSlot.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(11, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			// An ItemStack of air is empty whatever count is set. This step and the next four
			// therefore clear slots 12 to 16 rather than filling them.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index written. Any slots above it keep their contents.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(16, _setstack);
		}
	}
}
