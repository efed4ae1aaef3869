/*
 * Fills slots 0 to 16 of the item handler carried by itemstack with fixed contents and overwrites
 * whatever was there. Each block fetches the handler again and writes only if it is an
 * IItemHandlerModifiable, so a stack without one is left unchanged. Slot 0 gets one XIE_ZOU_GU.
 * Slots 1 to 8 get, in order, the same items that XieZouGuGuFangZhiZuoProcedure requires in menu
 * slots 0 to 7. Slots 9 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XieZouGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each slot is set rather than inserted into, so repeated calls restore the same contents each
	 * time.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 is the one filled slot whose item the crafting check does not test.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_ZOU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlots0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlots1.setStackInSlot(1, _setstack);
		}
		// Slot 2 gets a full stack of 64. The crafting check compares item type only, so these
		// counts do not affect it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlots2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlots3.setStackInSlot(3, _setstack);
		}
		// Slots 4 and 8 both get 50 GUCAIYUANSHI, which matches the check's slots 3 and 7.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerSlots4.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 6 hold block items built from their blocks, 32 of each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots5) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XUELIANCAO.get()).copy();
			_setstack.setCount(32);
			_modHandlerSlots5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots6) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XIE_DU_TANG.get()).copy();
			_setstack.setCount(32);
			_modHandlerSlots6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlots7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerSlots8.setStackInSlot(8, _setstack);
		}
		// An ItemStack of air is empty whatever its count, so setCount(1) leaves it empty and
		// slots 9 to 16 end up cleared.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlots9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlots10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlots11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlots12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlots13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlots14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlots15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlots16.setStackInSlot(16, _setstack);
		}
	}
}
