/*
 * Fills the inventory that an item stack carries with a fixed loadout, slot by slot. Slots 0 to 11
 * get set items in set counts, and slots 12 to 16 are cleared. Every slot is written by its own
 * block, and each block looks up the stack's item-handler capability again before writing.
 * Whatever each slot held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuipugugufnagWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The given stack must expose a modifiable item-handler capability for anything to happen.
	 * Calling it again simply writes the same loadout once more.
	 */
	public static void execute(ItemStack itemstack) {
		// If the stack has no item handler, or its handler is not IItemHandlerModifiable, the
		// pattern match fails and this slot is left alone. Because every later block repeats the
		// same test, such a stack ends up entirely unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// Each slot gets a freshly built stack, so no two slots share one ItemStack instance.
			// A later change to one slot's stack cannot show up in another slot.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUIPUGU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot overwrites the slot outright, so any items the player had left here
			// are discarded rather than returned.
			_slotted.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LONG_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// This material is the one entry given a count of 64; every other filled slot holds a
			// single item. Slots 9, 10 and 11 below repeat it, so slots 3 and 9 to 11 together
			// hold 4 × 64 = 256 of it.
			_setstack.setCount(64);
			_slotted.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LAO_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(6, _setstack);
		}
		// Slots 6, 7 and 8 all receive this same item. They are written as three separate single
		// stacks rather than one larger stack.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotted.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotted.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotted.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// An ItemStack built from air is an empty stack in Minecraft, whatever count is set on
			// it. Writing it therefore clears slots 12 to 16, and the setCount(1) has no visible
			// effect.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// The highest slot touched is 16, so the handler needs at least 17 slots for the whole
			// loadout to fit.
			_slotted.setStackInSlot(16, _setstack);
		}
	}
}
