/*
 * Overwrites slots 0 to 16 of the stack's item-handler capability with fixed contents: one
 * TIE_SHOU_QIN_NA_GU, three full stacks of iron blocks, stacks of GUCAIYUANSHI, JINGTIEPIGU and
 * TIE_PI_GU_3, and five emptied slots. Each slot write asks for the capability again and is
 * skipped when the stack exposes no modifiable handler, so such a stack is left unchanged. Earlier
 * slot contents are replaced, not merged, so running it twice gives the same result as running it
 * once.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TieShouQinNaGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces slot 0 outright with a single TIE_SHOU_QIN_NA_GU, whatever was
		// there before, so repeated calls reset the slot rather than add to it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_SHOU_QIN_NA_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(0, _setstack);
		}
		// Slots 1 to 3 each receive a stack of 64 iron blocks, 192 blocks in all across the three
		// slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerEntjm.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerEntjm.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerEntjm.setStackInSlot(3, _setstack);
		}
		// Slot 4 and slots 9 to 11 each receive 64 GUCAIYUANSHI, so the four slots hold 256 of
		// that item together.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjm.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 6 each receive exactly one JINGTIEPIGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEPIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEPIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(6, _setstack);
		}
		// Slots 7 and 8 each receive exactly one TIE_PI_GU_3.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjm.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjm.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjm.setStackInSlot(11, _setstack);
		}
		// Slots 12 to 16 receive an air stack, which counts as empty despite its count of 1, so
		// these five slots end up cleared of anything they held.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjm) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjm.setStackInSlot(16, _setstack);
		}
	}
}
