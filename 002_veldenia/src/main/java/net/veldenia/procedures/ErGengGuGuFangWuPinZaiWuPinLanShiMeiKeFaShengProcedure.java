/*
 * Overwrites slots 0 to 16 of the given stack's item-handler capability with fixed contents, one
 * slot per step. The contents are ERGENGGU, single CUN_GUANG_YIN_2 and RI_GU stacks, two SHE_YA_4
 * stacks of 5, 30 NILVHUA, three GUCAIYUANSHI stacks of 64, then five empty slots. Each call
 * writes the same contents, so anything placed in these slots is replaced on the next call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErGengGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each step looks up the capability again and writes only when it is an
	 * IItemHandlerModifiable, so a stack whose handler is missing or not modifiable goes through
	 * every step unchanged.
	 */
	public static void execute(ItemStack itemstack) {
		// new ItemStack(item) starts with a count of 1, so slot 0 holds a single ERGENGGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(0, new ItemStack(VeldeniaModItems.ERGENGGU.get()).copy());
		// Slots 1 to 3 each get one CUN_GUANG_YIN_2, written by three separate steps.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(1, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(2, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(3, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy());
		// The count is set on the new stack before it is stored, so slot 4 receives SHE_YA_4 with
		// a count of 5.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_YA_4.get()).copy();
			_setstack.setCount(5);
			_modHandlerItemSetSlot.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 6 each hold one RI_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(5, new ItemStack(VeldeniaModItems.RI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(6, new ItemStack(VeldeniaModItems.RI_GU.get()).copy());
		// Slot 7 gets the same contents as slot 4: SHE_YA_4 with a count of 5.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_YA_4.get()).copy();
			_setstack.setCount(5);
			_modHandlerItemSetSlot.setStackInSlot(7, _setstack);
		}
		// NILVHUA is a block, so the stack is built from its block item; slot 8 gets 30 of it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
			_setstack.setCount(30);
			_modHandlerItemSetSlot.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 each get 64 GUCAIYUANSHI.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(11, _setstack);
		}
		// An ItemStack made from AIR is an empty stack, so slots 12 to 16 are cleared and whatever
		// they held is replaced.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the highest index this method writes; indices 0 through 16 are all covered.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
