/*
 * Overwrites the item stack's own item handler with a fixed layout. Slot 0 gets HENG_CHONG_GU.
 * Slots 1 to 8 get, in the same order, the eight ingredients that HengChongGuGuFangZhiZuoProcedure
 * checks in menu slots 0 to 7, with 50 GUCAIYUANSHI in each of slots 4 and 8. Slots 9 to 16 are
 * emptied. Each slot write looks up the capability again and is skipped when the stack has no
 * modifiable handler. Earlier contents are replaced, not merged, so repeated calls leave the same
 * layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HengChongGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// setStackInSlot exists only on IItemHandlerModifiable, so a handler of any other kind
			// is treated the same as having no handler.
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// Slot 0 holds HENG_CHONG_GU, the only filled slot outside the ingredient run.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HENG_CHONG_GU.get()).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// The ingredient run is shifted by one against the crafting check: slot 1 here
				// matches its menu slot 0 (SHI_JIN_LI_GU).
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_JIN_LI_GU.get()).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// Slot 2 matches the E_LI_GU check in menu slot 1.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.E_LI_GU.get()).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// Slot 3 matches the ZI_LI_GENG_SHENG_GU check in menu slot 2.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// GUCAIYUANSHI is the only item given a count above 1. This stack matches the
				// first of its two places in the recipe, menu slot 3.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_iitemhandlerModifiable.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// Slots 5 to 7 hold the three single items that the recipe expects in menu slots 4
				// to 6.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_SHI_GU.get()).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// Slot 6 matches the HEI_SHI_GU check in menu slot 5.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_SHI_GU.get()).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// Slot 7 matches the HUA_SHI_GU check in menu slot 6.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUA_SHI_GU.get()).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// This second stack of 50 GUCAIYUANSHI matches menu slot 7, the last slot the
				// crafting check tests.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_iitemhandlerModifiable.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// An air stack is empty whatever its count, so setCount(1) still leaves it empty.
				// The effect is to clear whatever slot 9 held before.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				// Each clearing write repeats the capability lookup, and a stack without a
				// modifiable handler skips it like the other writes.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the highest index written, so the layout covers slots 0 to 16.
				_iitemhandlerModifiable.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandlerModifiable _iitemhandlerModifiable;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _iit) {
				_iitemhandlerModifiable = _iit;
			} else {
				_iitemhandlerModifiable = null;
			}
			if (_iitemhandlerModifiable != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_iitemhandlerModifiable.setStackInSlot(16, _setstack);
			}
		}
	}
}
