/*
 * Fills the first 17 slots of the item handler attached to the given stack with a fixed layout,
 * overwriting whatever they held. Each block looks up the capability afresh and writes only when
 * it is an IItemHandlerModifiable; otherwise that block writes nothing. Slots from 17 up are never
 * touched, so repeated calls keep resetting the same 17 slots to the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanqianglianguGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 holds one QIANGLIAN_GU_4. A fresh stack is built for each slot, so no two slots
		// share an ItemStack instance.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerToSet1.setStackInSlot(
					0,
					_setstack);
		}
		// Slots 1 and 2 each get their own single QIANGLIAN_GU_3.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerToSet2.setStackInSlot(
					1,
					_setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerToSet3.setStackInSlot(
					2,
					_setstack);
		}
		// Slot 3 takes one QIANGLIAN_GU, ending the run of single items in slots 0 to 3.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerToSet4.setStackInSlot(
					3,
					_setstack);
		}
		// Slot 4 is the first of four full stacks of 64 GUCAIYUANSHI; the other three are slots 9,
		// 10 and 11.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerToSet5.setStackInSlot(
					4,
					_setstack);
		}
		// Slots 5 to 8 hold mixed counts: 5 RONGHUO, 10 ZHENMU, 10 LUROU_4 and 1 LUPI_4.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.RONGHUO.get()).copy();
			_setstack.setCount(5);
			_modHandlerToSet6.setStackInSlot(
					5,
					_setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHENMU.get()).copy();
			_setstack.setCount(10);
			_modHandlerToSet7.setStackInSlot(
					6,
					_setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LUROU_4.get()).copy();
			_setstack.setCount(10);
			_modHandlerToSet8.setStackInSlot(
					7,
					_setstack);
		}
		// LUPI_4 is a single item, unlike the ten-item stacks in slots 6 and 7.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LUPI_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerToSet9.setStackInSlot(
					8,
					_setstack);
		}
		// Slots 9 to 11 repeat slot 4's 64 GUCAIYUANSHI, so the layout holds 4 × 64 = 256 in
		// total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerToSet10.setStackInSlot(
					9,
					_setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerToSet11.setStackInSlot(
					10,
					_setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet12) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerToSet12.setStackInSlot(
					11,
					_setstack);
		}
		// A stack of air counts as empty even after setCount(1), so slots 12 to 16 are cleared
		// rather than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet13.setStackInSlot(
					12,
					_setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet14.setStackInSlot(
					13,
					_setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet15.setStackInSlot(
					14,
					_setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet16.setStackInSlot(
					15,
					_setstack);
		}
		// Slot 16 is the last slot written. Because slots 12 to 16 are cleared on every call, any
		// item placed there is removed the next time this runs.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet17) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet17.setStackInSlot(
					16,
					_setstack);
		}
	}
}
