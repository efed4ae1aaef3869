/*
 * Overwrites the first seventeen slots of an item's own inventory with a fixed layout. Slot 0 gets
 * one YUAN_LAO_GU_4, then two SANZHUANYUANLAOGU, two E_YUANLAOGURZHUAN and four YUAN_LAO_GU_1,
 * followed by three full stacks of 64 GUCAIYUANSHI and five emptied slots. Each slot is written by
 * its own block, which looks up the item-handler capability afresh, so the result does not depend
 * on what the slots held before. Slots from 17 onward are left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanyuanlaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's inventory slots 0-16 with the recipe's ingredients, clearing the rest
	public static void execute(ItemStack itemstack) {
		{
			// If the stack exposes no handler, or one that cannot be set directly, this block does
			// nothing, and each later block makes the same check.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// A fresh stack is built for each slot so no two slots share one ItemStack
				// instance.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_4.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot's contents outright rather than merging, so
				// anything placed here before is lost.
				_modHandler.setStackInSlot(0, _setstack);
			}
		}
		{
			// Slots 1 and 2 each get a single SANZHUANYUANLAOGU rather than one stack of two.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUANLAOGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUANLAOGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(2, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(3, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// Slots 5 through 8 hold one YUAN_LAO_GU_1 each, four in all.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(5, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(7, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Slots 9, 10 and 11 each take a full 64, so 3 × 64 = 192 GUCAIYUANSHI in all.
				_setstack.setCount(64);
				_modHandler.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// A stack of air is empty, and setting its count to 1 does not change that, so
				// slots 12 to 16 end up empty.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(12, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(13, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(14, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(15, _setstack);
			}
		}
		{
			// Slot 16 is the last one written, and any slot past it keeps its previous contents.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(16, _setstack);
			}
		}
	}
}
