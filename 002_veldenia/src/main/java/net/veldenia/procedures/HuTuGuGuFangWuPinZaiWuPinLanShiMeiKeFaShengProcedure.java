/*
 * Fills the item-handler inventory carried by an item stack with a fixed preset of seventeen
 * slots, overwriting whatever each slot held. Each block looks the capability up again and casts
 * it to IItemHandlerModifiable. A stack without such a handler is left untouched, because every
 * block then skips.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuTuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Slot map: 0 holds one HU_TU_GU. Slots 1, 2 and 4 hold one YU_HU_GU_4 each, and 3 and 5 hold
	 * sixteen black banners each. Slots 6 to 8 hold ten WANSHOUWANGHUPI each, 9 to 11 hold
	 * sixty-four GUCAIYUANSHI each, and 12 to 16 are emptied.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_TU_GU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright rather than merging. Running this
			// procedure again therefore gives the same contents instead of adding to them.
			_itemHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			// The same single YU_HU_GU_4 is written to slots 1, 2 and 4, with banner stacks
			// between them in slots 3 and 5.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_4.get()).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_4.get()).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.BLACK_BANNER).copy();
			// Sixteen is the vanilla maximum stack size for banners, so this slot is filled to
			// capacity.
			_setstack.setCount(16);
			_itemHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_4.get()).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.BLACK_BANNER).copy();
			_setstack.setCount(16);
			_itemHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUPI.get()).copy();
			// Slots 6, 7 and 8 each get their own new stack of ten, so a later change to one stack
			// does not touch the others.
			_setstack.setCount(10);
			_itemHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUPI.get()).copy();
			_setstack.setCount(10);
			_itemHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUPI.get()).copy();
			_setstack.setCount(10);
			_itemHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Sixty-four is the usual full stack size.
			_setstack.setCount(64);
			_itemHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			// An ItemStack of air counts as empty whatever its count, so slots 12 to 16 end up
			// cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(16, _setstack);
		}
	}
}
