/*
 * Overwrites slots 0 through 16 of the item handler exposed by the given stack with a fixed
 * loadout. Slots 0–3, 5, 6 and 8 get single mod items, slots 4, 7, 9, 10 and 11 get stacks of 64,
 * and slots 12–16 are emptied. Whatever those slots held before is discarded on each call. Every
 * slot write fetches the capability again and is skipped when the handler is absent or not
 * modifiable, so a stack without one is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuiLongGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// getCapability gives null when the stack has no handler; instanceof is false for
			// null, so the block is skipped instead of throwing.
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LONG_GU_4.get()).copy();
				_setstack.setCount(1);
				// This replaces the slot's contents rather than merging with them; the handler
				// must have a slot 0 for this write to land.
				_ihModifiable.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LONG_GU.get()).copy();
				_setstack.setCount(1);
				// Slots 1 and 3 each receive one SHUI_LONG_GU.
				_ihModifiable.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get()).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LONG_GU.get()).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// The count of 64 is set directly, with no check against the item's maximum stack
				// size.
				_setstack.setCount(64);
				_ihModifiable.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				// Slots 6 and 8 each receive one HONG_SHUI_GU.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HONG_SHUI_GU.get()).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				// The stack is built from a block, so it holds that block's item form.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
				_setstack.setCount(64);
				_ihModifiable.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HONG_SHUI_GU.get()).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Slots 4, 9, 10 and 11 each end with 64 GUCAIYUANSHI, so every call places four
				// full stacks of it.
				_setstack.setCount(64);
				_ihModifiable.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModifiable.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModifiable.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				// An air stack counts as empty whatever its count, so setCount(1) leaves it empty
				// and slots 12 through 16 are cleared.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the last one written; any higher slots the handler has are left
				// untouched.
				_ihModifiable.setStackInSlot(16, _setstack);
			}
		}
	}
}
