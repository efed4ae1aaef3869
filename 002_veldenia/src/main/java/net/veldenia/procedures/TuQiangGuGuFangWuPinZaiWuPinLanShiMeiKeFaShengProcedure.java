/*
 * Forces the item handler inside the given stack into a fixed layout on every call: slot 0
 * TU_QIANG_GU, slot 1 PAN_SHI_GU, slots 2 and 3 SHI_PI_GU, slots 4 and 8 fifty GUCAIYUANSHI each,
 * slots 5 to 7 one dirt each, and slots 9 to 16 emptied. Each slot is overwritten outright, so
 * anything put in or taken out is reset on the next call. If the stack exposes no modifiable item
 * handler, every step is skipped and the stack is left alone.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TuQiangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Expects a handler with at least 17 slots, indices 0 to 16. The capability is looked up anew
	 * before each slot write.
	 */
	public static void execute(ItemStack itemstack) {
		// Only a modifiable handler allows direct slot writes, and a read-only or missing handler
		// fails the instanceof check.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet0) {
			{
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.TU_QIANG_GU.get())).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot's contents outright, so whatever was there is
				// discarded rather than returned or merged.
				_modHandlerSet0.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			{
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.PAN_SHI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandlerSet1.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet2) {
			{
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHI_PI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandlerSet2.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet3) {
			{
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHI_PI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandlerSet3.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet4) {
			{
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				// The count of 50 is set on the stack directly and is not checked against the
				// item's stack size here.
				_setstack.setCount(50);
				_modHandlerSet4.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet5) {
			{
				// The ItemStack constructor takes any ItemLike, so Blocks.DIRT becomes its block
				// item.
				ItemStack _setstack = (new ItemStack(Blocks.DIRT)).copy();
				_setstack.setCount(1);
				_modHandlerSet5.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet6) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.DIRT)).copy();
				_setstack.setCount(1);
				_modHandlerSet6.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet7) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.DIRT)).copy();
				_setstack.setCount(1);
				_modHandlerSet7.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet8) {
			{
				// Slot 8 mirrors slot 4, so the layout holds 100 GUCAIYUANSHI in total.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(50);
				_modHandlerSet8.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet9) {
			{
				// An air stack counts as empty, so slots 9 to 16 are cleared, and setting its
				// count to 1 does not change that.
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSet9.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet10) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSet10.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet11) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSet11.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet12) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSet12.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet13) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSet13.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet14) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSet14.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet15) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSet15.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerSet16) {
			{
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				// Slot 16 is the last one written, and slots past it are never touched.
				_modHandlerSet16.setStackInSlot(16, _setstack);
			}
		}
	}
}
