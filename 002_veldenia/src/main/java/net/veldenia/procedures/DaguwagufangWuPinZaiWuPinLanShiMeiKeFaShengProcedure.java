/*
 * Writes a fixed layout into the item handler of a given stack. Slots 0-4 get five ingredient
 * stacks and slots 5-16 get empty stacks, so seventeen slots are written in all. Each slot write
 * asks the stack for its item handler again and runs only when that handler is modifiable. A stack
 * without such a handler is left untouched, and no slot is written.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Has a single static procedure and keeps no state, so calls on different stacks do not affect
 * each other.
 */
public class DaguwagufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's inventory with the recipe contents; slots 5-16 are cleared
	public static void execute(ItemStack itemstack) {
		// The capability is requested with a null context. It must be IItemHandlerModifiable
		// because setStackInSlot exists only there, and the pattern variable lives only inside
		// this block.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			// Builds a fresh stack of one item type. The count set next fixes how many the slot
			// will hold, here 1.
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.DA_DU_WA_2.get()).copy();
			_setstack2.setCount(1);
			// Replaces whatever slot 0 held before, instead of merging with it.
			_setstack.setStackInSlot(0, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.DADUWA.get()).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(1, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(2, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slot 3 is the slot with the largest amount in this layout: 50 of GUCAIYUANSHI.
			_setstack2.setCount(50);
			_setstack.setStackInSlot(3, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			// KONGJIECAO is a block, so the stack holds its item form. 25 of them go into slot 4.
			ItemStack _setstack2 = new ItemStack(VeldeniaModBlocks.KONGJIECAO.get()).copy();
			_setstack2.setCount(25);
			_setstack.setStackInSlot(4, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			// An air stack counts as empty whatever its count, so setting 1 still leaves slot 5
			// clear. Earlier content in slots 5-16 is overwritten by these empty stacks.
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(5, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(6, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(7, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(8, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(9, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(10, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(11, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(12, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(13, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(14, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(15, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			// Slot 16 is the last slot written. Any slots past it in the handler keep their
			// contents.
			_setstack.setStackInSlot(16, _setstack2);
		}
	}
}
