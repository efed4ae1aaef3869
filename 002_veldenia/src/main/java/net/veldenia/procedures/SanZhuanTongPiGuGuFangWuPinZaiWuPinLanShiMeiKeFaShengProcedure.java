/*
 * Fills the inventory held by the given item stack with a fixed set of stacks, writing slot by
 * slot from 0 to 16. Slot 0 gets one TONG_PI_GU_SAN_ZHUAN, slots 1 to 8 get the same item sequence
 * that the crafting check in SanZhuanTongPiGuGuFangZhiZuoProcedure expects in menu slots 0 to 7,
 * and slots 9 to 16 are cleared. Every write replaces whatever the slot held before, so calling it
 * again gives the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanZhuanTongPiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Works only through the item-handler capability of the stack, looked up with a null context;
	 * no world, player or menu is needed.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before each slot, and a block does nothing when the
		// handler is missing or not modifiable. Because setStackInSlot overwrites, the old stack
		// in the slot is discarded, not merged or returned.
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			// A fresh stack of one item per write, so no two slots share an ItemStack instance.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(0, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get()).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(1, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get()).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(2, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU.get()).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(3, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Counts differ by slot: slot 4 and slot 8 each get 50 GUCAIYUANSHI, slots 6 and 7 get
			// 10 each, and the other filled slots get 1.
			_setstack.setCount(50);
			_modInvSet.setStackInSlot(4, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(5, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get()).copy();
			_setstack.setCount(10);
			_modInvSet.setStackInSlot(6, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_XUAN_JIN.get()).copy();
			_setstack.setCount(10);
			_modInvSet.setStackInSlot(7, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			// Slot 8 repeats the slot 4 item and count, matching the two GUCAIYUANSHI positions
			// (menu slots 3 and 7) in the crafting check.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modInvSet.setStackInSlot(8, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			// An air stack counts as empty even with its count set to 1, so slots 9 to 16 end up
			// cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(9, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(10, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(11, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(12, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(13, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(14, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(15, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInvSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modInvSet.setStackInSlot(16, _setstack);
		}
	}
}
