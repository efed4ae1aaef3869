/*
 * Fills a container item's inventory with a fixed loadout: given an item stack, it looks up that
 * stack's item-handler capability and, if the handler is modifiable, overwrites slots 0 through 16
 * one at a time. Slots 0 to 8 receive set items with set counts, while slots 9 to 16 receive air
 * stacks, which count as empty and so clear those slots. Whatever was in those slots before is
 * replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiedangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Expects a stack whose item exposes Capabilities.ItemHandler.ITEM. If it exposes none, or
	 * only a handler that is not IItemHandlerModifiable, every block below fails its instanceof
	 * test and the method returns without change. The capability is fetched again in each block,
	 * so each slot write stands on its own.
	 */
	public static void execute(ItemStack itemstack) {
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				// A fresh stack is built for each slot, so no two slots share one ItemStack
				// instance, and its count is set separately on the next line.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIEDANGU.get())).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(0, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.QIJIEGU.get())).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.KONGSUOGU.get())).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(2, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.YUZHANGHUA.get())).copy();
				// Counts differ from slot to slot: slots 0 to 8 get 1, 1, 1, 10, 64, 1, 10, 64 and
				// 64 items.
				_setstack.setCount(10);
				_modHandlerItem.setStackInSlot(3, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				// Slot 4 and slot 8 both get 64 of VeldeniaModItems.GUCAIYUANSHI, giving 128
				// across the two slots.
				_modHandlerItem.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.QIANSHOUWANGBAOZHUA.get())).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(5, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.BAOSHAOWANGBAOZHUA.get())).copy();
				_setstack.setCount(10);
				_modHandlerItem.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.KONGJIECAO.get())).copy();
				_setstack.setCount(64);
				_modHandlerItem.setStackInSlot(7, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerItem.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				// From slot 9 on, an air stack is written. ItemStack treats air as empty whatever
				// its count, so setStackInSlot clears slots 9 through 16.
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(12, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(13, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(14, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerItem.setStackInSlot(15, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				// Slot 16 is the highest index written, so this layout assumes a handler with at
				// least 17 slots.
				_modHandlerItem.setStackInSlot(16, _setstack);
			}
		}
	}
}
