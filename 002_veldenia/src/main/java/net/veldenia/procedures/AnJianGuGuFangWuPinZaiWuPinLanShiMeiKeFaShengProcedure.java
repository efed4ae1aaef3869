/*
 * Fills the item-handler inventory carried by an item stack with a fixed loadout, overwriting
 * whatever each slot held before. The single static method asks the stack for its item-handler
 * capability once per slot and writes only when that handler is modifiable, so a stack without one
 * is left untouched. Slots 0 to 3 and 5 to 8 receive single items, slots 4 and 9 to 11 receive
 * full stacks of 64, and slots 12 to 16 are cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class AnJianGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes the stack that owns the inventory and returns nothing. All effects are the in-place
	 * slot writes made through its capability.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again in every block, each with a null context. A handler
		// that only exposes the read-only interface fails the instanceof test, and that slot is
		// skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				// A fresh stack is built for each slot, so no two slots share the same ItemStack
				// instance.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ANJIANGU.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot outright rather than merging. A slot that
				// already holds the same item ends with exactly this count.
				capSlot.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YOU_YING_SUI_XING_GU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(3, _setstack);
			}
		}
		// Slot 4 breaks the run of single items. It gets 64 of this material, the same full stack
		// later written to slots 9 to 11.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				capSlot.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMUGU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMUGU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(6, _setstack);
			}
		}
		// Slots 7 and 8 use the second variant of the item placed in slots 1 and 2, so the two
		// pairs stay distinct item types.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU_2.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU_2.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				capSlot.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				capSlot.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				capSlot.setStackInSlot(11, _setstack);
			}
		}
		// An air stack counts as empty even after setCount(1). Slots 12 to 16 therefore end up
		// cleared rather than holding an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(15, _setstack);
			}
		}
		// Slot 16 is the highest index written. The loadout therefore assumes a handler with at
		// least 17 slots, and what happens with fewer depends on the handler behind the
		// capability.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(16, _setstack);
			}
		}
	}
}
