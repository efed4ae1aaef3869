/*
 * Fills the item-handler capability of a given item stack with a fixed layout. Slot 0 gets one
 * YU_YU_GU, slot 1 twenty SHA_YU_YA_CHI, and slots 2–4 ten each of GUCAIXIANXUE, GUCAIYUANSHI and
 * SHA_YU_YU_CHI. Slots 5 through 16 are given AIR stacks, which read as empty. Each slot is
 * written by its own block, which fetches the capability again and writes only when it is an
 * IItemHandlerModifiable. Since setStackInSlot replaces whatever was there, running this again
 * gives the same result.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuYuGu1GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * itemstack must not be null. The null passed to getCapability is the context argument, not
	 * the stack.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// Slot 0 gets one item of the kind that YuYuGu1GuFang3Procedure places in menu slot 9
			// on success.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.YU_YU_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(0, _setstack);
		}
		// If the stack has no modifiable handler, every block is skipped and the stack is left
		// unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SHA_YU_YA_CHI.get())).copy();
			// Twenty is the only count above ten in this layout. It sits in slot 1, next to the
			// single item in slot 0.
			_setstack.setCount(20);
			_modHandlerItem.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIXIANXUE.get())).copy();
			_setstack.setCount(10);
			_modHandlerItem.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(10);
			_modHandlerItem.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SHA_YU_YU_CHI.get())).copy();
			_setstack.setCount(10);
			_modHandlerItem.setStackInSlot(4, _setstack);
		}
		// 5-9slots (empty)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			// An AIR stack reports isEmpty() as true whatever its count, so these slots read as
			// empty despite setCount(1).
			_setstack.setCount(1);
			// Writing an empty stack clears whatever the slot held before, so no earlier contents
			// remain in slots 5–16.
			_modHandlerItem.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(9, _setstack);
		}
		// 10-16 slots (empty)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			// set the stack size
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			// Slot 16 is the highest index written; any slots above it keep their contents.
			_modHandlerItem.setStackInSlot(16, _setstack);
		}
	}
}
