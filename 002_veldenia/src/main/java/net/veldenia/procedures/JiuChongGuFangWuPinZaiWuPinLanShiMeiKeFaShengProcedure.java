/*
 * Overwrites the item's inner inventory with a fixed layout. Slot 0 gets one JIU_CHONG. Slots 1 to
 * 5 get five JIU, thirty GUCAIYUANSHI, one QI_BAO_HUA, five JIU_GONG_HUA and five NAI_CHA_HUA.
 * Slots 6 to 16 get air. Slots 1 to 5 hold the same items, in the same order, that
 * JiuChongGuFangZhiZuoProcedure requires in menu slots 0 to 4. Each slot write fetches the
 * capability afresh, so an item without a modifiable item handler is left untouched. On every call
 * the slots are written whatever they held before.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiuChongGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Every block follows the same pattern: look up the handler, build a stack, set its count,
		// then replace the slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// Each slot gets a fresh stack, so no two slots share one instance.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_CHONG.get()).copy();
			_setstack.setCount(1);
			// Indices run up to 16, so the handler must offer at least 17 slots.
			_slotted.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU.get()).copy();
			_setstack.setCount(5);
			// Counts are set explicitly; here 5 replaces the default count of 1.
			_slotted.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(30);
			_slotted.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// A stack built from a block uses that block's item form, as in slots 4 and 5.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.QI_BAO_HUA.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.JIU_GONG_HUA.get()).copy();
			_setstack.setCount(5);
			_slotted.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NAI_CHA_HUA.get()).copy();
			_setstack.setCount(5);
			_slotted.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			// An air stack counts as empty whatever its count, so slots 6 to 16 end up cleared.
			_slotted.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(16, _setstack);
		}
	}
}
