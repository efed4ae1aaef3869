/*
 * Overwrites the inventory held inside an item stack with a fixed loadout: slots 0 to 11 get set
 * items and counts, and slots 12 to 16 are emptied. Each write goes through the stack's
 * item-handler capability and happens only when that handler is modifiable. Whatever those slots
 * held before is discarded, so calling it again restores the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JingyuegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each block looks the capability up again and is skipped on its own if the stack has no
		// modifiable handler, so the slots are written in order from 0 to 16 with no early exit.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGYUEGU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot's contents; the old stack is neither merged nor
			// handed back to anyone.
			_modHandlerSet.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEYINGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// Slots 2 and 3 get full stacks of 64, unlike the single items in slots 0, 1 and 4 to
			// 8.
			ItemStack _setstack = new ItemStack(Items.BLUE_DYE).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_LAN_HUA_BAN.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUAN_YING_YUE_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// This repeats slot 4's item, so the handler ends with two separate single
			// HUAN_YING_YUE_GU stacks rather than one stack of two.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUAN_YING_YUE_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_MANG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_HEN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_NI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// Slots 9, 10 and 11 each take 64 GUCAIYUANSHI, for 192 in total across the three.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// An air stack counts as empty whatever its count, so slots 12 to 16 are cleared
			// rather than filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(16, _setstack);
		}
	}
}
