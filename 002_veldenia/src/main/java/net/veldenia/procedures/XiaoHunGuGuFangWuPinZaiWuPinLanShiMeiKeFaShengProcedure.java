/*
 * Writes a fixed layout of item stacks into the item handler attached to a given stack.
 * XIAO_HUN_GU goes in slot 0. Slots 1 to 5 hold the same five items that
 * XiaoHunGuGuFangZhiZuoProcedure checks in menu slots 0 to 4, in the same order but one slot
 * later. Slots 6 to 16 are written with air. Each of the seventeen blocks looks up the handler
 * again and writes only when it is an IItemHandlerModifiable, so a stack without that capability
 * is left untouched; the method keeps no state, and repeated calls overwrite the same slots with
 * the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XiaoHunGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Expects a handler with at least seventeen slots, indices 0 to 16; slots are set one by one
	 * without a prior clear, so any slot past 16 keeps what it held.
	 */
	public static void execute(ItemStack itemstack) {
		// Fill the recipe item's inventory with the ingredients it shows
		{
			// The null context asks for the handler without a side; a null result fails the
			// instanceof test below, so the block is skipped.
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				// The item in slot 0 sits ahead of the ingredient layout; a new stack with its
				// count set to 1 gives a single item.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAO_HUN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.SOUL_SAND).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.SOUL_SOIL).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Slot 3 is the only entry with more than one item, a stack of 30, while every
				// other filled slot holds one; the check in XiaoHunGuGuFangZhiZuoProcedure
				// compares item types only, so this count is not enforced there.
				_setstack.setCount(30);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				// The stack is built from the block, which resolves to its item form, the same
				// item the check obtains through asItem.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.GUI_LIAN_KUI.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				// A stack made from AIR counts as empty whatever count is set, so slots 6 to 16
				// end up empty and lose anything held there before.
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandler _ih = (itemstack).getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ih instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(16, _setstack);
			}
		}
	}
}
