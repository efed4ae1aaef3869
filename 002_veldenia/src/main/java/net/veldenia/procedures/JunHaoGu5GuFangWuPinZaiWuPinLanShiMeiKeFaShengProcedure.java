/*
 * Overwrites the item's own inventory with a fixed layout across slots 0 to 16. Slot 0 gets one
 * JUN_HAO_GU_5, slots 1 to 3 get JUN_HAO_GU_4, slots 4 to 6 get JUN_HAO_GU_3, slots 7 and 8 get
 * JUN_HAO_GU_2, slots 9 to 11 get stacks of 64 GUCAIYUANSHI, and slots 12 to 16 get empty stacks.
 * Each slot is written on its own, so whatever the player placed or removed is replaced on every
 * call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JunHaoGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The item-handler capability is looked up again before each slot write. If the stack has
		// no handler, or its handler is not IItemHandlerModifiable, that write is skipped. Every
		// lookup is the same, so a stack without one is left untouched by the whole method.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				// A new ItemStack is built for each slot, so slots never share an instance and a
				// later change to one slot's stack cannot alter another. setCount fixes the exact
				// amount placed.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_5.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot contents outright instead of merging, so any
				// count already there is discarded.
				_modHandler.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_4.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_4.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(2, _setstack);
			}
		}
		// Slot 3 differs from slots 1 and 2 only in count: it receives a full 64 of JUN_HAO_GU_4
		// rather than 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_4.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_3.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_3.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_3.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(8, _setstack);
			}
		}
		// Slots 9 to 11 each get 64 GUCAIYUANSHI, so three full stacks are restored on every call
		// no matter how many were taken out.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(11, _setstack);
			}
		}
		// A stack of Blocks.AIR is empty whatever its count, so slots 12 to 16 are cleared rather
		// than filled; setCount(1) does not change that.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(16, _setstack);
			}
		}
	}
}
