/*
 * Overwrites slots 0 to 16 of the item handler attached to the given stack with a fixed layout:
 * one SHIZHUOGU, ten ZHOUWENHUA, five gold ingots, ten GUCAIYUANSHI and five SHE_DU_1 in slots 0
 * to 4, and air in slots 5 to 16. Each slot is written by its own block that looks up the
 * capability again, so a stack without a modifiable handler is left unchanged and repeated calls
 * give the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShiZhuoGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Whatever the slots held before is replaced without being handed back anywhere, so items
	 * placed in them are discarded on each call.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up with a null context, and writing only happens when the
		// handler is an IItemHandlerModifiable, since setStackInSlot belongs to that interface; a
		// plain IItemHandler is skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			// A new stack is copied and set to one item, and setStackInSlot stores it as the
			// slot's whole contents.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHIZHUOGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(0, _setstack);
		}
		// The ZHOUWENHUA block is turned into its item when the stack is built, and 10 of it fill
		// slot 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.ZHOUWENHUA.get())).copy();
			_setstack.setCount(10);
			_modHandlerEntity.setStackInSlot(1, _setstack);
		}
		// Slots 2 to 4 follow the same pattern with counts 5, 10 and 5.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Items.GOLD_INGOT)).copy();
			_setstack.setCount(5);
			_modHandlerEntity.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(10);
			_modHandlerEntity.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHE_DU_1.get())).copy();
			_setstack.setCount(5);
			_modHandlerEntity.setStackInSlot(4, _setstack);
		}
		// An air stack counts as empty whatever its count, so setting the count to 1 still leaves
		// slots 5 to 16 empty.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written, so the layout assumes the handler has at least 17
		// slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(16, _setstack);
		}
	}
}
