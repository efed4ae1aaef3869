/*
 * Fills the item handler carried by an item stack with fixed contents. Slots 0 to 2 get one each
 * of three mod items, slot 3 gets 64 of one item, slots 4 and 5 get 15 and 10 of two mod blocks,
 * slot 6 gets 5 of another item, and slots 7 to 16 are emptied. Each of the seventeen writes looks
 * up the stack's item capability again on its own. A write is skipped when that handler is absent
 * or not modifiable, so a stack without one is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BuxigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Writes indices 0 through 16, so the handler needs at least 17 slots. Every write replaces
	 * whatever the slot held, so calling this twice gives the same result as calling it once.
	 */
	public static void execute(ItemStack retval) {
		{
			ItemStack _setSlot = retval;
			// The capability is looked up with a null context, and the pattern match both checks
			// and casts, so a read-only handler makes this block do nothing.
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(0, (new ItemStack(VeldeniaModItems.BUXIGU.get()).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(1, (new ItemStack(VeldeniaModItems.DADUWA.get()).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(2, (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get()).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				// From here to slot 6 the stacks are built with explicit counts, while slots 0 to
				// 2 use the single-argument constructor and so each hold a count of 1.
				capacity.setStackInSlot(3, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(4, new ItemStack(VeldeniaModBlocks.JIEKONGHUA.get(), 15));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(5, new ItemStack(VeldeniaModBlocks.KONGJIECAO.get(), 10));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(6, new ItemStack(VeldeniaModItems.BAOPI.get(), 5));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				// An air stack is the empty stack, so this write and the ones after it clear slots
				// 7 to 16 and wipe anything placed there before.
				capacity.setStackInSlot(7, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(8, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(9, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(10, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(11, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(12, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(13, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(14, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(15, (new ItemStack(Blocks.AIR).copy()));
			}
		}
		{
			ItemStack _setSlot = retval;
			if (_setSlot.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity) {
				capacity.setStackInSlot(16, (new ItemStack(Blocks.AIR).copy()));
			}
		}
	}
}
