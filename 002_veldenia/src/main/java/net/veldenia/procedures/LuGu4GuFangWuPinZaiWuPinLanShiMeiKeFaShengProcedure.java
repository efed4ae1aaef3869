/*
 * Fills the item-handler capability of the given stack with a fixed layout: slots 0 to 11 receive
 * set items and counts, and slots 12 to 16 are emptied. Every slot is written with setStackInSlot,
 * which replaces what the slot held, so each call restores the same contents no matter what was
 * moved in or out. The capability is fetched again before each write. A write is skipped when the
 * stack has no handler or has one that cannot be modified.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LuGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Works only on the stack passed in and reads nothing from the world or a player. The same
	 * layout results however many times it runs.
	 */
	public static void execute(ItemStack itemstack) {
		// The null side asks for the handler of the item itself. The same check opens each of the
		// seventeen blocks below.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LU_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(0, _setstack);
		}
		// LU_GU_3 is written to slots 1 and 2, one each, so the layout holds two of it in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LU_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LU_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(3, _setstack);
		}
		// GUCAIYUANSHI at 64 appears in slots 4, 8, 9, 10 and 11: five slots, for 5 × 64 = 320 in
		// total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSetItem0.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHENMU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(5, _setstack);
		}
		// Slot 6 holds five YUANSHUI and slot 7 holds ten JINFENG; every other named item is
		// placed singly.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANSHUI.get()).copy();
			_setstack.setCount(5);
			_modHandlerSetItem0.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFENG.get()).copy();
			_setstack.setCount(10);
			_modHandlerSetItem0.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSetItem0.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSetItem0.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSetItem0.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSetItem0.setStackInSlot(11, _setstack);
		}
		// A stack of AIR is empty whatever count is set, so slots 12 to 16 are cleared rather than
		// filled. Anything placed there is discarded on the next call, not returned to anyone.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSetItem0.setStackInSlot(16, _setstack);
		}
	}
}
