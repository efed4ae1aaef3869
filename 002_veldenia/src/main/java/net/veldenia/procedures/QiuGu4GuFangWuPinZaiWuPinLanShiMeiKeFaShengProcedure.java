/*
 * Resets the item handler that an item stack exposes through its item capability to a fixed
 * layout, writing slots 0 to 16 in ascending order. Each write replaces the slot and nothing is
 * read first, so every call restores the same layout whatever was taken out or put in since the
 * last one.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QiuGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each step looks the capability up again and writes only if the result is an
	 * IItemHandlerModifiable, so a stack without such a handler is left unchanged; the null
	 * argument is the capability context.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// Slots 0 and 1 each get a single item, and because setStackInSlot replaces rather
			// than merges, a larger stack already there shrinks back to 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIU_GU_4.get()).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YANSHANGGU.get()).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// Slots 2, 3 and 5 take full stacks of 64 of three different mod blocks, while slot 4
			// between them takes 64 GUCAIYUANSHI.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XIAO_QIU_CAO.get()).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.JIN_ZAN_CAO.get()).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.CHUI_XIAO_CAO.get()).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// Slot 6 gets one NINGSHIGU, and slot 7 below gets ten SHIKEJUN, the only count here
			// other than 1 or 64.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.NINGSHIGU.get()).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copy();
			_setstack.setCount(10);
			_slotItemHandler3.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// Slots 8 to 11 repeat the same 64-item GUCAIYUANSHI stack, so together with slot 4
			// the layout holds 5 × 64 = 320 of that item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// An ItemStack built from air is empty whatever its count, so slots 12 to 16 are
			// cleared rather than filled, and anything placed there is removed on the next call.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(15, _setstack);
		}
		// Index 16 is the highest written, so this layout needs a handler with at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(16, _setstack);
		}
	}
}
