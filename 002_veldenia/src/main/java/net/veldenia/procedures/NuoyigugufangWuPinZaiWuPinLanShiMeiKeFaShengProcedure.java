/*
 * Fills the item handler attached to an item stack with a fixed layout, slot by slot from 0 to 16.
 * Each step looks the handler up again and writes only if it is an IItemHandlerModifiable, so a
 * stack without such a handler is left untouched. Every write replaces the slot outright, so
 * running this again resets all seventeen slots to the same contents, whatever was put there
 * since.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class NuoyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Needs a handler with at least 17 slots, indices 0 to 16; slots above 16 are not touched.
	 */
	public static void execute(ItemStack itemstack) {
		{
			final int _slotid = 0;
			// The null side argument asks for the handler without a direction, and every block
			// below repeats the same request.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NUOYIGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 1;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// Slots 1 and 2 carry the same item, one POKONGGU each, so two of it end up split
				// over two slots instead of stacked in one.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.POKONGGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 2;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.POKONGGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 3;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DUNYUGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 4;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// Slot 4 is one of four slots, with 9, 10 and 11, that each receive a full 64
				// GUCAIYUANSHI, so 256 in all.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 5;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUMAOGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 6;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUBAOPI.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 7;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// Slot 7 takes ten WANSHOUWANGBAOYAN. The constructor builds a stack of one, so
				// setCount is what sets the size, here and in every other block.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGBAOYAN.get()).copy();
				_setstack.setCount(10);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 8;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// Slot 8 holds 30 of the item form of the FENGYUSUN block, built from the block
				// entry rather than an item entry.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.FENGYUSUN.get()).copy();
				_setstack.setCount(30);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 9;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 10;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 11;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 12;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// A stack of air counts as empty whatever its count, so slots 12 to 16 end up
				// cleared rather than holding anything.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 13;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 14;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			final int _slotid = 15;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
		{
			// Empty slots are written the same way as filled ones, so the final layout does not
			// depend on what any slot held before.
			final int _slotid = 16;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(_slotid, _setstack);
			}
		}
	}
}
