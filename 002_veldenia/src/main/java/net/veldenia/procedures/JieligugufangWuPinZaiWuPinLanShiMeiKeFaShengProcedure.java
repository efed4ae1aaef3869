/*
 * Loads a fixed kit into the item-handler capability of a given item stack, writing slots 0 to 16
 * in order and overwriting whatever they held. Slots 0 to 11 get set items at counts of 1, 10, 20
 * or 64, and slots 12 to 16 are emptied with air stacks. Each slot repeats the same capability
 * lookup and writes only when the handler is modifiable, so a stack without such a handler is left
 * untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JieligugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes only the stack, with no world or entity, so the same contents land whoever holds it;
	 * the capability is asked for with a null context.
	 */
	public static void execute(ItemStack itemstack) {
		// Each slot builds its own new ItemStack, so no two slots share one stack object; slot 0
		// takes a single JIELIGU_2.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIELIGU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(0, _setstack);
		}
		// Slots 1 to 3 each hold one item: YUGOUGU, POKONGGU, then YIJIEGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUGOUGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.POKONGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIJIEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(3, _setstack);
		}
		// Slot 4 is the first of four 64-count GUCAIYUANSHI stacks; slots 9, 10 and 11 repeat it,
		// giving 256 in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable_setstack.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 7 take 10 each, DINGKONGBAOZHU and WANSHOUWANGBAOZHUA, with one
		// SHOUHUANGBAOZHUA between them in slot 6.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGKONGBAOZHU.get()).copy();
			_setstack.setCount(10);
			_modHandlerModifiable_setstack.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOUHUANGBAOZHUA.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGBAOZHUA.get()).copy();
			_setstack.setCount(10);
			_modHandlerModifiable_setstack.setStackInSlot(7, _setstack);
		}
		// FENGYUSUN comes from the block registry, so this stack is the block's item form, 20 of
		// them in slot 8.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.FENGYUSUN.get()).copy();
			_setstack.setCount(20);
			_modHandlerModifiable_setstack.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable_setstack.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable_setstack.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable_setstack.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			// An air stack counts as empty whatever its count, so setting 1 here still clears slot
			// 12; slots 13 to 16 follow the same pattern.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index written, so the handler needs at least 17 slots for every
		// write here to land.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable_setstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable_setstack.setStackInSlot(16, _setstack);
		}
	}
}
