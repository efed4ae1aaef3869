/*
 * Overwrites the first 17 slots of an item's own inventory with a fixed set of contents, reached
 * through the item-handler capability attached to the stack. Slots 0 to 8 receive mod items,
 * mostly singles, and slots 9 to 16 are emptied, so anything already stored in them is lost. Each
 * slot is written in its own block, which fetches the capability again and checks that it is
 * modifiable. If the stack has no such handler, every block is skipped and the stack is left
 * untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only this static refill routine and keeps no state between calls.
 */
public class BienglungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * itemstack is the container item whose inner inventory is refilled. Its handler is expected
	 * to expose at least 17 slots, indices 0 to 16, because every one of them is written.
	 */
	public static void execute(ItemStack itemstack) {
		// A null context is passed, so the capability is looked up without a side. Only a handler
		// that allows direct slot setting is used, since setStackInSlot replaces the slot outright
		// instead of merging with what is there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BIFENGLUNGU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_3.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Slot 4 holds a stack of 50 rather than 1. Slot 8 repeats the same item and count, so
			// the layout gives 100 of it in total across two slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Slot 7 repeats the item placed in slot 2, so two single copies of it end up in the
			// inventory.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// A stack of air is an empty stack whatever count is set on it, so slots 9 through 16
			// end up cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
