/*
 * Overwrites the first 17 slots of the item's own item handler with a fixed kit. Slot 0 gets one
 * TIAN_YUAN_BAO_LIAN and slot 1 one GU_CAI_QUAN_YAN. Slots 2 and 3 get ten QING_TONG_SHE_LI_GU and
 * ten CHI_TIE_SHE_LI_GU, slots 4 to 8 get 64 GUCAIYUANSHI each, and slots 9 to 16 are emptied.
 * Each slot is set outright rather than added to, so every call restores the same contents
 * whatever was taken out or put in between. Each step looks up the capability again and does
 * nothing when the stack has no handler or one that is not IItemHandlerModifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TianYuanBaoLianGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The instanceof pattern both tests the handler's type and binds it, so setStackInSlot is
		// only reached on a handler that allows direct slot writes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				// A new stack is built for each slot, so no two slots share one ItemStack instance
				// and a later count change in one slot cannot affect another.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.TIAN_YUAN_BAO_LIAN.get())).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GU_CAI_QUAN_YAN.get())).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.QING_TONG_SHE_LI_GU.get())).copy();
				// Slots 2 and 3 hold ten each rather than one.
				_setstack.setCount(10);
				_modHandlerSetTest.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.CHI_TIE_SHE_LI_GU.get())).copy();
				_setstack.setCount(10);
				_modHandlerSetTest.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				// Slots 4 to 8 each hold a full stack of 64, which is 320 GUCAIYUANSHI in total.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerSetTest.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerSetTest.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerSetTest.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerSetTest.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerSetTest.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				// An air stack is empty whatever its count, so slots 9 to 16 are cleared, and
				// anything left there is removed on the next call.
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerSetTest.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetTest) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				// Slot 16 is the last slot written, and slots after it are left as they are.
				_modHandlerSetTest.setStackInSlot(16, _setstack);
			}
		}
	}
}
