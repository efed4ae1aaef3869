/*
 * Fills the item-handler capability of a given item stack with a fixed loadout and overwrites
 * whatever the slots held. Each block reads the capability again and writes its one slot only when
 * that capability is an IItemHandlerModifiable, so a stack without such a handler is left
 * untouched. Slots 0 to 8 receive set items and counts, and slots 9 to 16 are emptied. Calling it
 * again rewrites the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuiliangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Writes slot indexes 0 through 16 in order, so the handler must have at least 17 slots. It
	 * replaces what is in each slot and does not merge with it: a slot holding 20 of an item ends
	 * with exactly the count set here.
	 */
	public static void execute(ItemStack itemstack) {
		// The null side asks for the handler with no direction. The pattern match tests the type
		// and binds it for the write below.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(VeldeniaModItems.GUILIANGU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(0, _setstack);
		}
		// Slots 1 to 8 get the same item sequence that GuiliangugufangzhizuoProcedure checks in
		// menu slots 0 to 7, with GUIJIAOGU in both slots 2 and 3.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(VeldeniaModItems.GUIJIAOGU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(VeldeniaModItems.GUIJIAOGU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(3, _setstack);
		}
		// Counts are set per slot: 50 here, 10 in slot 5, 50 in slots 6 and 8, and 1 in the other
		// filled slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			_setstack.setCount(50);
			inv.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()).copy();
			_setstack.setCount(10);
			inv.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// GUI_LIAN_KUI is a block, so the ItemStack is built from its block item.
			var _setstack = new ItemStack(VeldeniaModBlocks.GUI_LIAN_KUI.get()).copy();
			_setstack.setCount(50);
			inv.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setstack.setCount(50);
			inv.setStackInSlot(8, _setstack);
		}
		// A stack of AIR is empty whatever its count. This block and the seven after it clear
		// slots 9 to 16 and place nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			var _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(16, _setstack);
		}
	}
}
