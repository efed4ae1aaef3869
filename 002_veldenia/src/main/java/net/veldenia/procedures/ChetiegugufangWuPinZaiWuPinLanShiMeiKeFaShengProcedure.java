/*
 * Overwrites slots 0 to 16 of the given item's own item handler with a fixed layout: one
 * SHENGTIEGU, one QINGTONGGU in each of slots 1 to 3, fifty GUCAIYUANSHI, ten raw iron, twenty
 * iron ingots, ten iron nuggets and empty stacks in the rest. Each slot is written by its own
 * block, which looks the handler up again. If the item has no modifiable handler, every write is
 * skipped and the item is untouched. Whatever the slots held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChetiegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// The write happens only if the handler is an IItemHandlerModifiable, since a plain
			// IItemHandler offers only insert and extract, with no direct slot setter.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SHENGTIEGU.get())).copy();
				// The stack size comes from this explicit setCount, here 1.
				_setstack.setCount(1);
				// Slot 0 gets the only SHENGTIEGU in the layout.
				_modHandlable.setStackInSlot(0, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				// Slots 1, 2 and 3 each receive an identical single QINGTONGGU stack from three
				// separate blocks.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.QINGTONGGU.get())).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.QINGTONGGU.get())).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(2, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.QINGTONGGU.get())).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(3, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				// setCount does not clamp to the item's maximum stack size, so the slot receives
				// 50 exactly as written.
				_setstack.setCount(50);
				_modHandlable.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				// Slots 5 to 7 take vanilla iron items in counts of 10, 20 and 10.
				ItemStack _setstack = new ItemStack(Items.RAW_IRON).copy();
				_setstack.setCount(10);
				_modHandlable.setStackInSlot(5, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Items.IRON_INGOT)).copy();
				_setstack.setCount(20);
				_modHandlable.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Items.IRON_NUGGET)).copy();
				_setstack.setCount(10);
				_modHandlable.setStackInSlot(7, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				// A stack of air is empty whatever count is set, so slots 8 to 16 are cleared
				// rather than filled.
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(12, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(13, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(14, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlable.setStackInSlot(15, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlable) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				// The layout assumes the handler has at least 17 slots, indices 0 to 16.
				_modHandlable.setStackInSlot(16, _setstack);
			}
		}
	}
}
