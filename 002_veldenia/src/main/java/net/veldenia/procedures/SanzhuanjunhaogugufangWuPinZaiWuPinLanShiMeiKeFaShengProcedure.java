/*
 * Fills the inventory held inside a given item stack with a fixed preset. Slot 0 gets one
 * JUN_HAO_GU_3, slots 1 to 3 get one JUN_HAO_GU_2 each, slots 4 to 8 get counted stacks of
 * materials, and slots 9 to 16 are emptied. Each slot is written by its own block, which looks up
 * the stack's item-handler capability again and runs only when that handler can be written slot by
 * slot. Whatever those slots held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuanjunhaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * Needs no level or player, because the whole result lives in the stack's own handler. Calling
	 * it twice leaves the same contents as calling it once.
	 */
	public static void execute(ItemStack itemstack) {
		// The handler is requested with a null context. If it is missing or not an
		// IItemHandlerModifiable, this block is skipped, and each later block repeats the same
		// lookup.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			// Each block builds a fresh stack from the registered item and then sets its count
			// explicitly, so the amount always comes from setCount.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_3.get()).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(0, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(1, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(2, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(3, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			// Slots 4 to 8 hold amounts rather than single items: 50 here, 30 in slot 5 and 10 in
			// each of slots 6 to 8. A full fill therefore places 50 + 30 + 30 = 110 of these
			// materials.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			inventory.setStackInSlot(4, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGLINGJIAO.get()).copy();
			_setstack.setCount(30);
			inventory.setStackInSlot(5, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QQIANSHOUWANGLANGYAN.get()).copy();
			_setstack.setCount(10);
			inventory.setStackInSlot(6, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUHUWANGYAN.get()).copy();
			_setstack.setCount(10);
			inventory.setStackInSlot(7, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGLINGYAN.get()).copy();
			_setstack.setCount(10);
			inventory.setStackInSlot(8, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			// An air stack counts as empty whatever its count, so slots 9 to 16 end up empty. This
			// clears anything left in them from earlier contents.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(9, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(10, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(11, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(12, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(13, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(14, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventory.setStackInSlot(15, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last one written, so all seventeen writes need a handler with at
			// least 17 slots; slots past 16 are never touched.
			inventory.setStackInSlot(16, _setstack);
		}
	}
}
