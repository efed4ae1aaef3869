/*
 * Writes a fixed set of contents into the item-handler capability of the given stack. Slots 0 to
 * 11 receive set items and counts, and slots 12 to 16 are emptied. The capability is looked up
 * again before each write. A stack with no modifiable handler is left untouched. Each call
 * overwrites the previous contents of all 17 slots, so repeated calls reset the stack to this same
 * layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanquanliyifugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Slot layout: 0 holds QUANLIYIFUGUSIZHUAN, 1 holds QUAN_LI_YI_FU_GU and 2 holds
	 * GONG_BEI_GU_3. Slots 4 to 8 hold CHI_MA_JUN_LI_GU, QING_NIU_LAO_LI_GU, SHI_GUI_FU_LI_GU,
	 * CHI_TIE_SHE_LI_GU and BAI_YIN_SHE_LI_GU, one each. Slots 3 and 9 to 11 hold 64 GUCAIYUANSHI,
	 * and slots 12 to 16 are emptied.
	 */
	public static void execute(ItemStack itemstack) {
		// Each block repeats this instanceof test, so a stack whose capability is absent or not
		// IItemHandlerModifiable gets no slot written at all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QUANLIYIFUGUSIZHUAN.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces rather than merges, so whatever slot 0 held before is
			// discarded.
			_modHandlerItem0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QUAN_LI_YI_FU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// This is one of four GUCAIYUANSHI slots (3, 9, 10 and 11) at 64 each, giving 256 in
			// total.
			_setstack.setCount(64);
			_modHandlerItem3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_MA_JUN_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_NIU_LAO_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_GUI_FU_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			// Slots 4 through 8 each get a single, different item, unlike the repeated items in
			// the other layout.
			_modHandlerItem8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItem9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItem10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItem11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem12) {
			// An AIR stack is empty regardless of its count, so setCount(1) has no effect and
			// slots 12 to 16 are cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Index 16 is the last slot written, so the handler needs at least 17 slots to take
			// this layout.
			_modHandlerItem16.setStackInSlot(16, _setstack);
		}
	}
}
