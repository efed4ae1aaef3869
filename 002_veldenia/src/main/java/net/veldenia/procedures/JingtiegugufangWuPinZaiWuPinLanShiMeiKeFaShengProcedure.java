/*
 * Fills the container carried by an item stack with a fixed layout: slot 0 gets one JINGTIEGU,
 * slots 1 to 3 get one SHENGTIEGU each, slots 4 and 8 get fifty GUCAIYUANSHI, slots 5 to 7 get ten
 * iron blocks, and slots 9 to 16 are emptied. Each of the seventeen writes stands alone, so every
 * call rewrites the whole layout whatever the slots held before.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JingtiegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Only the stack's item-handler capability is used; nothing else about the stack, such as its
	 * count, is checked. The layout assumes a handler with at least 17 slots, indexed from 0, and
	 * writes them in order from 0 to 16.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again in each block rather than once. If the stack has no
		// handler, or has one that cannot be written slot by slot, every block is skipped and the
		// call changes nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// Each block builds a new stack, so no two slots are handed the same ItemStack
			// instance.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEGU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGTIEGU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGTIEGU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGTIEGU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Counts are set directly with setCount and are not checked against the item's maximum
			// stack size.
			_setstack.setCount(50);
			inv.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(10);
			inv.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(10);
			inv.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(10);
			inv.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			inv.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// A stack of air is empty whatever its count, so setting 1 here still leaves slots 9
			// to 16 cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(16, _setstack);
		}
	}
}
