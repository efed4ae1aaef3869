/*
 * Overwrites the first seventeen slots of the item handler carried by a stack with a fixed layout,
 * discarding whatever those slots held before. The capability is looked up again for each slot,
 * and a stack without a modifiable handler is left untouched. Calling it again restores the same
 * layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuiJiaGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The layout is: slot 0 SHUI_JIA_GU_5; slots 1 and 3 SHUI_JIA_GU_4; slots 2, 5 and 7
	 * SHUI_LAO_GU; slots 4, 6 and 8 SHUI_BI_GU; slots 9 to 11 a full 64 of GUCAIYUANSHI; slots 12
	 * to 16 empty. The slot numbers are hard-coded, so a handler with fewer than seventeen slots
	 * gets writes to indices it does not have.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Each new stack is built fresh for its own slot, so no two slots share an ItemStack
			// instance.
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_JIA_GU_5.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(0, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_JIA_GU_4.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(1, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_LAO_GU.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(2, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_JIA_GU_4.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(3, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(4, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_LAO_GU.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(5, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(6, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_LAO_GU.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(7, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(8, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Count 64 fills each of these three slots to the usual stack limit.
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_slotVal.setCount(64);
			_modHandler.setStackInSlot(9, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_slotVal.setCount(64);
			_modHandler.setStackInSlot(10, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_slotVal.setCount(64);
			_modHandler.setStackInSlot(11, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// An AIR stack counts as empty whatever its count, so setCount(1) leaves the slot
			// empty and these five writes clear slots 12 to 16.
			ItemStack _slotVal = new ItemStack(Blocks.AIR).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(12, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(Blocks.AIR).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(13, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(Blocks.AIR).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(14, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(Blocks.AIR).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(15, _slotVal);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _slotVal = new ItemStack(Blocks.AIR).copy();
			_slotVal.setCount(1);
			_modHandler.setStackInSlot(16, _slotVal);
		}
	}
}
