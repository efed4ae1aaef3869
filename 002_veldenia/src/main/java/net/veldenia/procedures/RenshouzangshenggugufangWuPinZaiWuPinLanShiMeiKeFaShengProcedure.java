/*
 * Resets the inventory stored inside an item stack to a fixed layout. Each block looks up the
 * stack's item handler capability again and, only if it is modifiable, overwrites one slot. Slots
 * 0 to 8 get set items and slots 9 to 16 are emptied. Because every call overwrites these
 * seventeen slots, anything put in them does not survive the next call. Slots 1 to 8 hold the same
 * items, in the same order, that RenshouzangshenggugufangzhizuoProcedure checks for in menu slots
 * 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class RenshouzangshenggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The context argument is null; this capability's context type is Void, so null is its
		// only value. If the stack has no handler, or one that is not modifiable, every block is
		// skipped and nothing changes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			// Slot 0 holds one REN_SHOU_ZANG_SHENG_GU, an item that is not among the eight the
			// crafting check looks for.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_SHOU_ZANG_SHENG_GU.get()).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINZANG.get()).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get()).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU.get()).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			// Slot 4 takes a stack of 50 bones; the crafting check compares only item types, so
			// that count is not required there.
			ItemStack _setstack = new ItemStack(Items.BONE).copy();
			_setstack.setCount(50);
			aCap.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DU_ZHEN_GU.get()).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_YOU_GU.get()).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			// Slot 8 is the other 50-count stack.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(50);
			aCap.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			// An air stack is empty whatever its count, so slots 9 to 16 are cleared rather than
			// filled, and their previous contents are replaced.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			aCap.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable aCap) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last slot written; any slot above it keeps whatever it held.
			aCap.setStackInSlot(16, _setstack);
		}
	}
}
