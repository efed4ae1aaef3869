/*
 * Resets the item handler behind an item stack's item capability to a fixed layout, writing slots
 * 0 to 16 in ascending order with setStackInSlot, so each slot is replaced and nothing is read
 * first. Slots 0 and 1 get one QI_XIANG_JIU_CHONG and one SI_WEI_JIU_CHONG, slots 2 to 8 get 64 of
 * each of seven dyes, and slots 9 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QixiangjiuchonggufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The method keeps no state of its own, so each call depends only on the stack passed in and
	 * rewrites the same contents.
	 */
	public static void execute(ItemStack itemstack) {
		// Each step fetches the capability again and writes only when it is an
		// IItemHandlerModifiable, so a stack without one is left untouched; the null is the
		// capability context.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QI_XIANG_JIU_CHONG.get()).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// SI_WEI_JIU_CHONG is the same item that QixiangjiuchonggufangzhizuoProcedure requires
			// in menu slot 0.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SI_WEI_JIU_CHONG.get()).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// The dyes run red, orange, yellow, green, cyan, blue, purple across slots 2 to 8, the
			// same order QixiangjiuchonggufangzhizuoProcedure checks in menu slots 1 to 7.
			ItemStack _setstack = new ItemStack(Items.RED_DYE).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Items.ORANGE_DYE).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Items.YELLOW_DYE).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Items.GREEN_DYE).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Items.CYAN_DYE).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Items.BLUE_DYE).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// Seven full stacks make 7 × 64 = 448 dye items in total, 64 of each colour.
			ItemStack _setstack = new ItemStack(Items.PURPLE_DYE).copy();
			_setstack.setCount(64);
			_slotItemHandler3.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// A stack of air counts as empty even after setCount(1), so slots 9 to 16 end up
			// cleared, and anything moved into them is removed on the next call.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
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
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandler3) {
			// Slot 16 is the last index written, so the handler needs at least 17 slots for this
			// layout.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandler3.setStackInSlot(16, _setstack);
		}
	}
}
