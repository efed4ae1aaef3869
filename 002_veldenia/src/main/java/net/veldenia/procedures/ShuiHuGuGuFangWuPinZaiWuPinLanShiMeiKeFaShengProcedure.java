/*
 * Fills the item handler carried by the given stack with a fixed loadout, one slot per block from
 * 0 to 16. Each block looks up the handler again and writes only when it can be modified in place;
 * any other handler, or none, leaves that slot untouched. The indices assume a handler with at
 * least 17 slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuiHuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// The context argument is null, so this is the stack's plain item-handler capability,
			// not a side-specific one.
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_HU_GU.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot overwrites whatever was in the slot, so earlier contents of slots
				// 0–16 are discarded, not merged.
				_ihModClass.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_WAN_GU.get()).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				// Slot 3 gets the same SHUI_BI_GU as slot 1, so the loadout holds two of it.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU.get()).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				// Slot 5 is the only block entry, taken from the mod's block registry and filled
				// as a stack of 64 of its item form.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
				_setstack.setCount(64);
				_ihModClass.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				// Slots 7 and 8 both get SHUI_GUANG_GU, one each.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				// Slots 9, 10 and 11 each get a full stack of 64 GUCAIYUANSHI.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModClass.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModClass.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModClass.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				// A stack of air counts as empty whatever its count, so slots 12–16 end up cleared
				// rather than holding anything.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandler _ihClass1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihClass1 instanceof IItemHandlerModifiable _ihModClass) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModClass.setStackInSlot(16, _setstack);
			}
		}
	}
}
