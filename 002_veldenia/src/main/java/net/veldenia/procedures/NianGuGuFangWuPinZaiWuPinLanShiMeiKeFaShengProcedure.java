/*
 * Fills the item-handler capability of the given stack with a fixed layout. Slot 0 gets one
 * NIANGU, slots 1 to 10 get one YUEGU each, slot 11 gets one GONGBEIGUSIZHUAN, and slots 12 to 16
 * get an air stack. Each slot is written by its own block, which looks the capability up again. A
 * stack with no modifiable item handler is therefore left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Keeps no state between calls, so each call rewrites the same seventeen slots with the same
 * contents.
 */
public class NianGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context. Only a handler that also implements
		// IItemHandlerModifiable can take setStackInSlot, so a read-only handler skips this slot.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_0)) {
			// A fresh stack is built for each slot, so no two slots share one ItemStack instance.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.NIANGU.get()).copy();
			_setstack.setCount(1);
			// Replaces whatever slot 0 held before; the old contents are neither merged nor handed
			// back.
			_modHandlerSlot_0.setStackInSlot(0, _setstack);
		}
		// Slots 1 through 10 repeat the same YUEGU write, and only the index passed to
		// setStackInSlot changes from block to block.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_1)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_1.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_2)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_2.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_3)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_3.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_4)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_4.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_5)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_5.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_6)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_6.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_7)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_7.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_8)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_8.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_9)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_9.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_10)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_10.setStackInSlot(10, _setstack);
		}
		// Slot 11 breaks the YUEGU run with the single GONGBEIGUSIZHUAN entry.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_11)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGUSIZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot_11.setStackInSlot(11, _setstack);
		}
		// Slots 12 to 16 are given an air stack, which Minecraft treats as empty whatever its
		// count. These writes clear the slots rather than place an item in them.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_12)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot_12.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_13)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot_13.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_14)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot_14.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_15)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot_15.setStackInSlot(15, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot_16)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// The last write uses index 16, so the layout spans seventeen slots, from 0 through
			// 16.
			_modHandlerSlot_16.setStackInSlot(16, _setstack);
		}
	}
}
