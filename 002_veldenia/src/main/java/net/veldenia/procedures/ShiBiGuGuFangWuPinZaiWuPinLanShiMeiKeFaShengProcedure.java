/*
 * Overwrites the first seventeen slots of an item's own item-handler inventory with a fixed
 * layout. Slots 0 through 7 receive set stacks of mod items, mod blocks and obsidian, and slots 8
 * through 16 are emptied. Each slot write looks up the item-handler capability again and writes
 * only if that handler is modifiable, so an item without such a handler is left untouched.
 * Whatever the slots held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShiBiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The passed stack is the container being filled. The count is set explicitly after each stack
	 * is built, giving 1, 15, 1, 15, 10, 15, 15 and 10 items in slots 0 to 7.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up with a null context. If it returns null, or a handler that
		// cannot be written slot by slot, the pattern match fails and this slot write is skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// setStackInSlot replaces the slot contents outright, so anything already in slot 0 is
			// discarded rather than moved elsewhere.
			ItemStack setStack = new ItemStack(VeldeniaModItems.SHIBIGU.get()).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(0, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Slots 1 and 3 both receive 15 of the same block item. The count of 15 is stored as
			// set and is not clamped here to any stack limit.
			ItemStack setStack = new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copy();
			setStack.setCount(15);
			itemHandlerModifiable.setStackInSlot(1, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(VeldeniaModItems.ZHIFANGGU.get()).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(2, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copy();
			setStack.setCount(15);
			itemHandlerModifiable.setStackInSlot(3, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Slots 4 and 7 mirror each other, each holding 10 of this item.
			ItemStack setStack = new ItemStack(VeldeniaModItems.SHE_YA_3.get()).copy();
			setStack.setCount(10);
			itemHandlerModifiable.setStackInSlot(4, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Slots 5 and 6 both receive 15 obsidian.
			ItemStack setStack = new ItemStack(Blocks.OBSIDIAN).copy();
			setStack.setCount(15);
			itemHandlerModifiable.setStackInSlot(5, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.OBSIDIAN).copy();
			setStack.setCount(15);
			itemHandlerModifiable.setStackInSlot(6, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(VeldeniaModItems.SHE_YA_3.get()).copy();
			setStack.setCount(10);
			itemHandlerModifiable.setStackInSlot(7, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// A stack of air counts as empty whatever count is set, so this write empties slot 8.
			// The same holds for slots 9 through 16 below.
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(8, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			// Slot 16 is the highest index written, so the full layout assumes the handler offers
			// at least 17 slots.
			itemHandlerModifiable.setStackInSlot(16, setStack);
		}
	}
}
