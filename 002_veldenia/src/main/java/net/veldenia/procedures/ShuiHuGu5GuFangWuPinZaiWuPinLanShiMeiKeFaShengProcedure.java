/*
 * Fills the item-handler capability of the given stack with a fixed layout. Slots 0 to 8 each get
 * one item, slots 9 to 11 each get 64 GUCAIYUANSHI, and slots 12 to 16 are set to air stacks. Each
 * block looks up the capability again and writes its slot only when the handler is an
 * IItemHandlerModifiable. A stack with no handler, or only a read-only one, is left unchanged.
 * setStackInSlot replaces whatever a slot held, so running this again resets the layout rather
 * than adding to it.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuiHuGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Writes indices 0 through 16, so the handler is expected to have at least 17 slots. The
	 * blocks are independent, and their order only matters in that each one overwrites its own
	 * index.
	 */
	public static void execute(ItemStack itemstack) {
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody0 = null;
			// The capability is queried with a null context. If it is absent or not modifiable,
			// the pattern match fails, the local stays null, and this slot is skipped.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody0)
				_modHandlerEntityequipmentCuriosBody0 = _modHandlerTmpCuriosBody0;
			if (_modHandlerEntityequipmentCuriosBody0 != null) {
				// Slot 0 is the only slot that gets SHUI_HU_GU_5. The .copy() gives a separate
				// stack, so the count set on the next line affects only this placed stack.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_HU_GU_5.get()).copy();
				_setstack.setCount(1);
				// Replaces slot 0 outright; the item it held before is discarded rather than
				// returned to anyone.
				_modHandlerEntityequipmentCuriosBody0.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody1 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody1)
				_modHandlerEntityequipmentCuriosBody1 = _modHandlerTmpCuriosBody1;
			if (_modHandlerEntityequipmentCuriosBody1 != null) {
				// Slot 1 gets one SHUI_HU_GU; the same item goes into slot 3 below.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_HU_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody1.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody2 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody2)
				_modHandlerEntityequipmentCuriosBody2 = _modHandlerTmpCuriosBody2;
			if (_modHandlerEntityequipmentCuriosBody2 != null) {
				// Slot 2 is the only slot filled with SHUI_BI_GU.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody2.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody3 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody3)
				_modHandlerEntityequipmentCuriosBody3 = _modHandlerTmpCuriosBody3;
			if (_modHandlerEntityequipmentCuriosBody3 != null) {
				// Slot 3 repeats slot 1's item, giving two SHUI_HU_GU in total.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_HU_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody3.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody4 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody4)
				_modHandlerEntityequipmentCuriosBody4 = _modHandlerTmpCuriosBody4;
			if (_modHandlerEntityequipmentCuriosBody4 != null) {
				// Slots 4, 6 and 8 get CHUN_YU_GU, three in all.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody4.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody5 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody5)
				_modHandlerEntityequipmentCuriosBody5 = _modHandlerTmpCuriosBody5;
			if (_modHandlerEntityequipmentCuriosBody5 != null) {
				// Slots 5 and 7 get SHUI_GUANG_GU, two in all, alternating with CHUN_YU_GU from
				// slot 4 to slot 8.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody5.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody6 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody6)
				_modHandlerEntityequipmentCuriosBody6 = _modHandlerTmpCuriosBody6;
			if (_modHandlerEntityequipmentCuriosBody6 != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody6.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody7 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody7)
				_modHandlerEntityequipmentCuriosBody7 = _modHandlerTmpCuriosBody7;
			if (_modHandlerEntityequipmentCuriosBody7 != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody7.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody8 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody8)
				_modHandlerEntityequipmentCuriosBody8 = _modHandlerTmpCuriosBody8;
			if (_modHandlerEntityequipmentCuriosBody8 != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody8.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody9 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody9)
				_modHandlerEntityequipmentCuriosBody9 = _modHandlerTmpCuriosBody9;
			if (_modHandlerEntityequipmentCuriosBody9 != null) {
				// Slots 9, 10 and 11 each receive a full stack of 64 GUCAIYUANSHI, 192 in total.
				// Here the count is 64 instead of 1.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerEntityequipmentCuriosBody9.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody10 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody10)
				_modHandlerEntityequipmentCuriosBody10 = _modHandlerTmpCuriosBody10;
			if (_modHandlerEntityequipmentCuriosBody10 != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerEntityequipmentCuriosBody10.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody11 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody11)
				_modHandlerEntityequipmentCuriosBody11 = _modHandlerTmpCuriosBody11;
			if (_modHandlerEntityequipmentCuriosBody11 != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerEntityequipmentCuriosBody11.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody12 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody12)
				_modHandlerEntityequipmentCuriosBody12 = _modHandlerTmpCuriosBody12;
			if (_modHandlerEntityequipmentCuriosBody12 != null) {
				// An ItemStack built from air counts as empty even with its count set to 1. Slots
				// 12 to 16 are therefore cleared rather than filled, which removes anything a
				// player had put there.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody12.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody13 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody13)
				_modHandlerEntityequipmentCuriosBody13 = _modHandlerTmpCuriosBody13;
			if (_modHandlerEntityequipmentCuriosBody13 != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody13.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody14 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody14)
				_modHandlerEntityequipmentCuriosBody14 = _modHandlerTmpCuriosBody14;
			if (_modHandlerEntityequipmentCuriosBody14 != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody14.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody15 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody15)
				_modHandlerEntityequipmentCuriosBody15 = _modHandlerTmpCuriosBody15;
			if (_modHandlerEntityequipmentCuriosBody15 != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntityequipmentCuriosBody15.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modHandlerEntityequipmentCuriosBody16 = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmpCuriosBody16)
				_modHandlerEntityequipmentCuriosBody16 = _modHandlerTmpCuriosBody16;
			if (_modHandlerEntityequipmentCuriosBody16 != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// The last write is slot 16. If slots are added to the layout, this is where the
				// highest index currently ends.
				_modHandlerEntityequipmentCuriosBody16.setStackInSlot(16, _setstack);
			}
		}
	}
}
