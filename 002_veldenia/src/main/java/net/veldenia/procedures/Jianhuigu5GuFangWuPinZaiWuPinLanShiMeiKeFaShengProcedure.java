/*
 * Overwrites the item's own item-handler inventory with a fixed layout: slots 0-11 get set stacks
 * of mod items, and slots 12-16 get air stacks. Each slot is written by a separate block that
 * looks up the stack's ITEM capability again. Each block does nothing unless that capability is an
 * IItemHandlerModifiable, so an item without one is left unchanged. Nothing is read from the
 * handler first, so whatever sat in those 17 slots is replaced on each call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Jianhuigu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's own inventory with the recipe's ingredients; slots 12-16 are cleared
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces the slot's contents outright rather than adding to them, so
		// calling this again gives the same layout, not larger stacks.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANHUI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// Slots 1 and 2 each take a single DUAN_JIAN_GU rather than one stack of two.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DUAN_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DUAN_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// JIANMEIGU appears twice, in slots 3 and 5, with GUCAIYUANSHI between them in slot 4.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// GUCAIYUANSHI at 64 fills four slots (4, 9, 10 and 11), so the full layout holds 256
			// of it.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// Slots 6 and 7 each take a single FEN_JIAN_GU, like the paired DUAN_JIAN_GU in slots
			// 1 and 2.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// Slot 8 is the only stack of ten. Every other non-air slot holds either 1 (slots 0-3
			// and 5-7) or 64 (slots 4 and 9-11).
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WU_ZHUANJIANQI.get()).copy();
			_setstack.setCount(10);
			_modHandlerSet.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// An ItemStack of air counts as empty whatever its count, so setCount(1) still leaves
			// the slot empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(16, _setstack);
		}
	}
}
