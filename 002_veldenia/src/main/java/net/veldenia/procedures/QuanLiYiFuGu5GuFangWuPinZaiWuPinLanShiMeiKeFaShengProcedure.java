/*
 * Overwrites slots 0 to 16 of the item handler exposed by the given stack with a fixed layout:
 * slots 0 to 11 get set items and counts, and slots 12 to 16 are emptied. Each write looks the
 * capability up again and is skipped when it is absent or not an IItemHandlerModifiable, so a
 * stack without such a handler is left as it was. Because every listed slot is replaced outright,
 * anything a player put into or took out of those slots is reset on each call, while slots from 17
 * upward are never written.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QuanLiYiFuGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.QUAN_LI_YI_FU_GU_5.get())).copy();
			_stk.setCount(1);
			// setStackInSlot replaces the slot's contents without merging, so repeated calls keep
			// slot 0 at exactly one item instead of adding to it.
			_modHandler.setStackInSlot(0, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.QUAN_LI_YI_FU_GU.get())).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(1, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.GONGBEIGUSIZHUAN.get())).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(2, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_stk.setCount(64);
			// GUCAIYUANSHI fills four slots (3, 9, 10 and 11) with 64 each, 256 items in total.
			_modHandler.setStackInSlot(3, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.CHI_MA_JUN_LI_GU.get())).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(4, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.QING_NIU_LAO_LI_GU.get())).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(5, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.SHI_GUI_FU_LI_GU.get())).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(6, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.BAI_YIN_SHE_LI_GU.get())).copy();
			_stk.setCount(5);
			// Slots 7 and 8 are the only ones given a count of 5; every other non-air slot holds 1
			// or 64.
			_modHandler.setStackInSlot(7, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get())).copy();
			_stk.setCount(5);
			_modHandler.setStackInSlot(8, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_stk.setCount(64);
			_modHandler.setStackInSlot(9, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_stk.setCount(64);
			_modHandler.setStackInSlot(10, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_stk.setCount(64);
			_modHandler.setStackInSlot(11, _stk);
		}
		// Remaining slots are cleared
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// An air stack counts as empty whatever its count, so setting the count to 1 below
			// still leaves these slots holding nothing.
			ItemStack _stk = new ItemStack((Blocks.AIR)).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(12, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((Blocks.AIR)).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(13, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((Blocks.AIR)).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(14, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((Blocks.AIR)).copy();
			_stk.setCount(1);
			_modHandler.setStackInSlot(15, _stk);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _stk = new ItemStack((Blocks.AIR)).copy();
			_stk.setCount(1);
			// Slot 16 is the highest index written, so the layout spans 17 slots.
			_modHandler.setStackInSlot(16, _stk);
		}
	}
}
