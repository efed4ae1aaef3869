/*
 * Overwrites slots 0 to 16 of the given item's own item handler with a fixed loadout. YU_LANG_GU_5
 * x1 goes in slot 0 and YU_LANG_GU_4 x1 in slots 1, 2 and 4. GUCAIYUANSHI x64 goes in slots 3, 9,
 * 10 and 11, and GUCAIXIANXUE x64 in slot 5. WANLANGWUROU, WANSHANGWANGLANGPI and
 * WAWANSHOUWANGLANGYAN x10 each go in slots 6, 7 and 8, and slots 12 to 16 are emptied. Each
 * slot's block fetches the capability again and does nothing if the handler is not an
 * IItemHandlerModifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuLangGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Whatever the slots held before, every call leaves them with the same final contents, so
	 * calling it again changes nothing. Slot indexes run up to 16, so the handler is expected to
	 * expose at least 17 slots.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The index is held as a boxed Object and cast back to int when the slot is written;
			// the value passed is just 0.
			final Object _slotid = 0;
			// A null context asks for the item's handler without a side, and this same lookup is
			// repeated in every block.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// new ItemStack already makes a fresh stack, so copy() adds only a second
				// independent instance. The count is then fixed by setCount.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_5.get()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 1;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_4.get()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 2;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_4.get()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 3;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// setCount writes 64 directly, and the handler's setStackInSlot replaces the slot
				// rather than merging with what was there.
				_setstack.setCount(64);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 4;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_4.get()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 5;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
				_setstack.setCount(64);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 6;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WANLANGWUROU.get()).copy();
				_setstack.setCount(10);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 7;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHANGWANGLANGPI.get()).copy();
				_setstack.setCount(10);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 8;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WAWANSHOUWANGLANGYAN.get()).copy();
				_setstack.setCount(10);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 9;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 10;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 11;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 12;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// An ItemStack of air counts as empty, so setting its count to 1 still stores an
				// empty stack, which clears slots 12 to 16.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 13;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 14;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 15;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
		{
			final Object _slotid = 16;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot((int) _slotid, _setstack);
			}
		}
	}
}
