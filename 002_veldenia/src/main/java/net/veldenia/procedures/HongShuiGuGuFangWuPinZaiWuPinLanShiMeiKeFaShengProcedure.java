/*
 * Overwrites the first seventeen slots of the given stack's own item handler with a fixed loadout.
 * Slots 0 to 8 receive set items and counts, and slots 9 to 16 are emptied. Each slot write looks
 * the handler up again and does nothing when the stack exposes no modifiable item handler, so such
 * a stack is left untouched. Whatever the slots held before is replaced, not returned or dropped.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HongShuiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes only the container stack itself, with no world or player, and relies entirely on that
	 * stack's item-handler capability.
	 */
	public static void execute(ItemStack itemstack) {
		// The null context asks for the handler without a side, and the pattern variable binds
		// only when the handler supports direct slot writes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HONG_SHUI_GU.get()).copy();
			// The count is set on the copy before it goes into the slot, so this slot holds
			// exactly one.
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_WAN_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Slot 3 repeats the item placed in slot 1, so the loadout holds two of them.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_WAN_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Fifty of this item go in slot 4, and the same fifty go again in slot 8 below.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_slotHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIU_SHUI_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// A block is passed here and stored in its item form, and slots 6 and 7 each get
			// thirty.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.SHANGYOUHUA.get()).copy();
			_setstack.setCount(30);
			_slotHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
			_setstack.setCount(30);
			_slotHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_slotHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// An air stack counts as empty whatever its count, so this write and the next seven
			// clear slots 9 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last one written, so any higher slots the handler has keep their
			// contents.
			_slotHandler.setStackInSlot(16, _setstack);
		}
	}
}
