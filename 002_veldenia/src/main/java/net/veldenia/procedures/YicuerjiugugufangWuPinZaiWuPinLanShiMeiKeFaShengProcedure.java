/*
 * Overwrites slots 0 to 16 of a stack's item-handler capability with fixed contents. They hold one
 * YICUERJIUGU, one RI_GU and one CUN_GUANG_YIN_3, 64 GUCAIYUANSHI in each of slots 3 and 9 to 11,
 * two CUN_GUANG_YIN_2, two CUN_GUANG_YIN and one JIU_CHONG, with slots 12 to 16 emptied. Whatever
 * the slots held before is replaced, so repeated calls leave the same contents. If the stack
 * exposes no modifiable handler, every block is skipped and nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YicuerjiugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every slot write; each block stands alone and
		// needs only that the handler is an IItemHandlerModifiable.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YICUERJIUGU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright rather than merging, so any earlier
			// content of the slot is lost.
			_modHandlerEntitySlot0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.RI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot1.setStackInSlot(1, _setstack);
		}
		// Slot 2 gets the CUN_GUANG_YIN_3 variant, distinct from the CUN_GUANG_YIN_2 and
		// CUN_GUANG_YIN pairs that follow.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot3) {
			// Slot 3 gets a full stack of 64, the same count used for slots 9 to 11.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntitySlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot4) {
			// Slots 4 and 5 each get one CUN_GUANG_YIN_2, and slots 6 and 7 each get one
			// CUN_GUANG_YIN.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot8) {
			// Slot 8 holds the last single item; the slots after it are either full GUCAIYUANSHI
			// stacks or empty.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_CHONG.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot9) {
			// Slots 9, 10 and 11 each get 64 GUCAIYUANSHI, so together with slot 3 the handler
			// holds 256 of that item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntitySlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntitySlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntitySlot11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot12) {
			// An air stack counts as empty whatever its count, so slots 12 to 16 are cleared
			// rather than filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntitySlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntitySlot16.setStackInSlot(16, _setstack);
		}
	}
}
