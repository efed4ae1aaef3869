/*
 * Overwrites the first 17 slots of an item stack's own item handler with a fixed layout: one
 * JIZHIGU, three DAZHIGU, 50 GUCAIYUANSHI, 16 bookshelves, 3 SANZHUNHUNPO, another 50
 * GUCAIYUANSHI, then empty stacks in slots 8 to 16. Each slot is written in its own block, which
 * looks up the handler again and skips the write when the stack has no modifiable item handler.
 * Each call replaces whatever the slots held before.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JizhigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces rather than merges, so repeated calls still leave exactly one
		// JIZHIGU in slot 0.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIZHIGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(0, _setstack);
		}
		// Slots 1 to 3 each get a single DAZHIGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DAZHIGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DAZHIGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DAZHIGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(3, _setstack);
		}
		// Slots 4 and 7 both get 50 GUCAIYUANSHI, with 16 bookshelves in slot 5 and 3 SANZHUNHUNPO
		// in slot 6 between them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy());
			_setstack.setCount(50);
			_modHandlerSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			// Blocks.BOOKSHELF is passed as an item-like, so the stack holds the bookshelf item.
			ItemStack _setstack = (new ItemStack(Blocks.BOOKSHELF).copy());
			_setstack.setCount(16);
			_modHandlerSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get())).copy();
			_setstack.setCount(3);
			_modHandlerSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy());
			_setstack.setCount(50);
			_modHandlerSlot.setStackInSlot(7, _setstack);
		}
		// An ItemStack of AIR is empty whatever count is set, so slots 8 to 16 are cleared. Slots
		// 1 to 8 then hold the same item types, in the same order, as menu slots 0 to 7 compared
		// by JizhigugufangzhizuoProcedure.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written, so any slots past it keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR).copy());
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(16, _setstack);
		}
	}
}
