/*
 * Puts a fixed layout of items into the item-handler capability of the given item stack, filling
 * slots 0 through 16 in order. Slots 0 to 8 each receive a specific item with a set count, and
 * slots 9 to 16 are cleared. The handler is looked up again for each slot, and a slot is written
 * only when that handler is modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuanqiangliangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each of the 17 blocks below asks the stack for its handler with a null context and writes
	 * only if the result is an IItemHandlerModifiable. When the stack has no such handler, every
	 * write is skipped and the stack is left unchanged.
	 */
	public static void execute(ItemStack itemstack) {
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo0)) {
			// Each slot gets its own newly built stack. setCount then fixes the quantity, which is
			// 1 here and in most slots.
			ItemStack _setTo0 = new ItemStack(VeldeniaModItems.QIANGLIAN_GU_3.get()).copy();
			_setTo0.setCount(1);
			capTo0.setStackInSlot(0, _setTo0);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo1)) {
			ItemStack _setTo1 = new ItemStack(VeldeniaModItems.QIANGLIAN_GU.get()).copy();
			_setTo1.setCount(1);
			capTo1.setStackInSlot(1, _setTo1);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo2)) {
			ItemStack _setTo2 = new ItemStack(VeldeniaModItems.QIANGLIAN_GU.get()).copy();
			_setTo2.setCount(1);
			capTo2.setStackInSlot(2, _setTo2);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo3)) {
			ItemStack _setTo3 = new ItemStack(VeldeniaModItems.FULIAN_GU.get()).copy();
			_setTo3.setCount(1);
			capTo3.setStackInSlot(3, _setTo3);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo4)) {
			// Slots 4 and 8 both get 64 of the same item and slot 6 gets 10. Every other filled
			// slot holds exactly one item.
			ItemStack _setTo4 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setTo4.setCount(64);
			capTo4.setStackInSlot(4, _setTo4);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo5)) {
			ItemStack _setTo5 = new ItemStack(VeldeniaModItems.ZHENMU.get()).copy();
			_setTo5.setCount(1);
			capTo5.setStackInSlot(5, _setTo5);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo6)) {
			ItemStack _setTo6 = new ItemStack(VeldeniaModItems.YUANSHUI.get()).copy();
			_setTo6.setCount(10);
			capTo6.setStackInSlot(6, _setTo6);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo7)) {
			ItemStack _setTo7 = new ItemStack(VeldeniaModItems.LUPI_3.get()).copy();
			_setTo7.setCount(1);
			capTo7.setStackInSlot(7, _setTo7);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo8)) {
			ItemStack _setTo8 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setTo8.setCount(64);
			capTo8.setStackInSlot(8, _setTo8);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo9)) {
			// Slots 9 through 16 get an air stack. Air counts as empty whatever count is set, so
			// these writes clear the slots instead of placing anything.
			ItemStack _setTo9 = new ItemStack(Blocks.AIR).copy();
			_setTo9.setCount(1);
			capTo9.setStackInSlot(9, _setTo9);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo10)) {
			ItemStack _setTo10 = new ItemStack(Blocks.AIR).copy();
			_setTo10.setCount(1);
			capTo10.setStackInSlot(10, _setTo10);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo11)) {
			ItemStack _setTo11 = new ItemStack(Blocks.AIR).copy();
			_setTo11.setCount(1);
			capTo11.setStackInSlot(11, _setTo11);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo12)) {
			ItemStack _setTo12 = new ItemStack(Blocks.AIR).copy();
			_setTo12.setCount(1);
			capTo12.setStackInSlot(12, _setTo12);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo13)) {
			ItemStack _setTo13 = new ItemStack(Blocks.AIR).copy();
			_setTo13.setCount(1);
			capTo13.setStackInSlot(13, _setTo13);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo14)) {
			ItemStack _setTo14 = new ItemStack(Blocks.AIR).copy();
			_setTo14.setCount(1);
			capTo14.setStackInSlot(14, _setTo14);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo15)) {
			ItemStack _setTo15 = new ItemStack(Blocks.AIR).copy();
			_setTo15.setCount(1);
			capTo15.setStackInSlot(15, _setTo15);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo16)) {
			// Slot 16 is the highest index written, so any later slots in the handler keep their
			// contents.
			ItemStack _setTo16 = new ItemStack(Blocks.AIR).copy();
			_setTo16.setCount(1);
			capTo16.setStackInSlot(16, _setTo16);
		}
	}
}
