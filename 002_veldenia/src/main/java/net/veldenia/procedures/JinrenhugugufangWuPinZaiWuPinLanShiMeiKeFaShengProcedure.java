/*
 * Writes a fixed layout into the first 17 slots of the item handler carried by the given stack.
 * Slot 0 gets one JINRENHUGUGU. Slots 1 to 8 get HUGUGU, HUGUGU, YU_GU_GU, 50 GUCAIYUANSHI,
 * BAISHOUWANGHUGU, BAISHOUWANGHUYA, QIANSHOUWANGHUGU and 50 GUCAIYUANSHI, and slots 9 to 16 are
 * emptied. Each slot is written in its own block, which fetches the capability again and does
 * nothing when the stack has no modifiable handler. Earlier contents are replaced on every call,
 * so repeated calls keep restoring the same layout. The item order in slots 1 to 8 is the same
 * order JinrenhugugufangzhizuoProcedure checks in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JinrenhugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The layout is written to indices 0 through 16, so the stack's ITEM handler needs at least 17
	 * slots. A stack without a modifiable handler is left unchanged.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			// Each slot receives its own newly built ItemStack, so changing the stack in one slot
			// never affects another slot.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.JINRENHUGUGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 2 both get a single HUGUGU, which lines up with the two HUGUGU checks on
		// menu slots 0 and 1 in the crafting procedure.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.HUGUGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.HUGUGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.YU_GU_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// GUCAIYUANSHI is the only entry with a count above 1. It is placed as 50 here and
			// again in slot 8.
			_setstack.setCount(50);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.BAISHOUWANGHUGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.BAISHOUWANGHUYA.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.QIANSHOUWANGHUGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(50);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			// A stack built from AIR counts as empty whatever count is set on it, so slots 9 to 16
			// end up cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written. Any slots past it keep whatever they held.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjinrenhugugufangvalue) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjinrenhugugufangvalue.setStackInSlot(16, _setstack);
		}
	}
}
