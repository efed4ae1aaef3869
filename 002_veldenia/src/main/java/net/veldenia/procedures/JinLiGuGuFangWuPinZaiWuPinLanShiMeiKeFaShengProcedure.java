/*
 * Fills the item inventory carried by an item stack with a fixed layout. Slot 0 gets one
 * JING_LI_GU. Slots 1 to 5 get five iron ingots, twenty GUCAIYUANSHI, five raw iron, one iron
 * block and five iron nuggets, and slots 6 to 16 get air. The ingredients in slots 1 to 5 follow
 * the same order that JinLiGuGuFangZhiZuoProcedure checks in menu slots 0 to 4.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JinLiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each slot write looks up the stack's item-handler capability again and goes ahead only when
	 * the handler is modifiable. A stack with no handler, or a read-only one, is left as it was,
	 * with no error. Slots 0 to 16 are overwritten rather than merged, and higher slots are never
	 * touched.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// setStackInSlot replaces whatever the slot held; the old contents are not handed back
			// to anyone here.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JING_LI_GU.get()).copy();
				_setstack.setCount(1);
				// Slot 0 holds the same JING_LI_GU item that JinLiGuWanChengProcedure produces on
				// a successful refine.
				_slotItemHandler.setStackInSlot(0, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
				_setstack.setCount(5);
				_slotItemHandler.setStackInSlot(1, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Twenty is the largest count written; every other ingredient slot gets five or
				// one.
				_setstack.setCount(20);
				_slotItemHandler.setStackInSlot(2, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Items.RAW_IRON).copy();
				_setstack.setCount(5);
				_slotItemHandler.setStackInSlot(3, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(4, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Items.IRON_NUGGET).copy();
				_setstack.setCount(5);
				_slotItemHandler.setStackInSlot(5, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				// An air stack counts as empty whatever count is set, so slots 6 to 16 end up
				// cleared rather than filled. Writing them still replaces anything placed there
				// earlier.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(6, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(7, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(8, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(9, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(10, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(11, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(12, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(13, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(14, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(15, _setstack);
				
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_slotItemHandler.setStackInSlot(16, _setstack);
				
			}
		}
	}
}
