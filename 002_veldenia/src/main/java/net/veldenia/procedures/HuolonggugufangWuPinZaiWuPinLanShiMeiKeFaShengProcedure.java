/*
 * Overwrites the first 17 slots of an item's own item-handler capability with a fixed set of
 * stacks, filling slots 0 to 11 with set items and counts and emptying slots 12 to 16.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuolonggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Nothing is read from the existing slots before writing, so whatever slots 0 to 16 held
	 * before is replaced.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before each slot, and only a modifiable handler is
		// written, so an item without one is left unchanged at every step.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			// Each slot gets a newly built stack. Slots 0, 1 and 2 receive a single HUOLONGGU,
			// HUO_ZHUA_GU and GU_CAI_TIAN_LONG_ZHU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUOLONGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_ZHUA_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			// Slot 3 holds a full 64 of GUCAIYUANSHI, and slots 9, 10 and 11 receive the same, for
			// 256 in all.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
			// Slots 4 and 5 both receive one RONG_YAN_ZHA_LIE_GU, so the item appears twice as
			// separate single stacks.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6) {
			// Slot 6 receives a single FEN_SHEN_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7) {
			// Slot 7 repeats GU_CAI_TIAN_LONG_ZHU from slot 2 but with a count of 10, and slot 8
			// gets 10 GU_CAI_LONG_LIN_TU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get()).copy();
			_setstack.setCount(10);
			_modHandlerSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_LONG_LIN_TU.get()).copy();
			_setstack.setCount(10);
			_modHandlerSlot8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12) {
			// A stack of AIR counts as empty whatever its count, so slots 12 to 16 are cleared
			// rather than filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot16.setStackInSlot(16, _setstack);
		}
	}
}
