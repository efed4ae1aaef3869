/*
 * Fills fixed slots of an item's modifiable item-handler capability with a preset list of stacks.
 * Slot 0 gets one BING_BU_GU, slot 1 five XIANHUNCAO, slot 2 five H_HAN_BING_CAO and slot 3
 * fifteen GUCAIYUANSHI, while slots 4 through 16 are cleared with air stacks. When the stack's
 * capability is not an IItemHandlerModifiable, no slot is touched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BingBuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Overwrites the listed slots on every call, whatever they held before, so anything placed
	 * there is replaced. itemStack is dereferenced directly, so it must not be null.
	 */
	public static void execute(ItemStack itemStack) {
		// The capability is fetched again and tested with instanceof for each slot, so each write
		// depends only on its own lookup.
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_BU_GU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot's contents rather than merging into them. The
			// writes go up to index 16, so the handler is expected to have at least 17 slots.
			_modHandlerSet0.setStackInSlot(0, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			// A block is passed where an item is expected, and ItemStack takes it as an ItemLike,
			// so the stack holds the block's item form.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XIANHUNCAO.get()).copy();
			_setstack.setCount(5);
			_modHandlerSet1.setStackInSlot(1, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet2) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.H_HAN_BING_CAO.get()).copy();
			_setstack.setCount(5);
			_modHandlerSet2.setStackInSlot(2, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slot 3 is the only one given more than five items.
			_setstack.setCount(15);
			_modHandlerSet3.setStackInSlot(3, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet4) {
			// new ItemStack(Blocks.AIR) is an empty stack and stays empty after setCount(1), so
			// this write and the ones for slots 5 to 16 clear those slots.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet4.setStackInSlot(4, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet5) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet5.setStackInSlot(5, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet6) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet6.setStackInSlot(6, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet7) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet7.setStackInSlot(7, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet8) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet8.setStackInSlot(8, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet9.setStackInSlot(9, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet10.setStackInSlot(10, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet11.setStackInSlot(11, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet12.setStackInSlot(12, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet13.setStackInSlot(13, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet14.setStackInSlot(14, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet15.setStackInSlot(15, _setstack);
		}
		if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet16.setStackInSlot(16, _setstack);
		}
	}
}
