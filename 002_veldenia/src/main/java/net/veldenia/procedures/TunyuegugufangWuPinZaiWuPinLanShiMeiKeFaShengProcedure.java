/*
 * Fills the item handler carried by a stack with fixed contents in slots 0 to 16. Each slot has
 * its own block that looks the capability up again and writes only if the handler is an
 * IItemHandlerModifiable, so a stack without one is left unchanged. setStackInSlot replaces what a
 * slot held rather than merging into it. Slots 12 to 16 are cleared with air, and slots above 16
 * are not touched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TunyuegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Only the container stack is passed in, with no world or entity, so nothing here depends on
	 * side or on who holds the item.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one TUNYUEGU. Each slot gets a newly built stack, so no two slots share an
		// instance.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler0) {
			ItemStack _setstack0 = new ItemStack(VeldeniaModItems.TUNYUEGU.get()).copy();
			_setstack0.setCount(1);
			_modHandler0.setStackInSlot(0, _setstack0);
		}
		// Slots 1 to 3 hold single items: YUEYINGGU, SHENGJIJIUHULU, then YUE_SHENG_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler1) {
			ItemStack _setstack1 = new ItemStack(VeldeniaModItems.YUEYINGGU.get()).copy();
			_setstack1.setCount(1);
			_modHandler1.setStackInSlot(1, _setstack1);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler2) {
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.SHENGJIJIUHULU.get()).copy();
			_setstack2.setCount(1);
			_modHandler2.setStackInSlot(2, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler3) {
			ItemStack _setstack3 = new ItemStack(VeldeniaModItems.YUE_SHENG_GU.get()).copy();
			_setstack3.setCount(1);
			_modHandler3.setStackInSlot(3, _setstack3);
		}
		// Slot 4 takes 47 of the GU_CAI_YUE_LAN_HUA block's item. This is the only count here that
		// is neither 1 nor 64.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler4) {
			ItemStack _setstack4 = new ItemStack(VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA.get()).copy();
			_setstack4.setCount(47);
			_modHandler4.setStackInSlot(4, _setstack4);
		}
		// Slots 5 to 8 alternate DAFUPIANPIANGU and YUE_SHENG_GU, one of each, so YUE_SHENG_GU
		// ends up in slots 3, 6 and 8.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler5) {
			ItemStack _setstack5 = new ItemStack(VeldeniaModItems.DAFUPIANPIANGU.get()).copy();
			_setstack5.setCount(1);
			_modHandler5.setStackInSlot(5, _setstack5);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler6) {
			ItemStack _setstack6 = new ItemStack(VeldeniaModItems.YUE_SHENG_GU.get()).copy();
			_setstack6.setCount(1);
			_modHandler6.setStackInSlot(6, _setstack6);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler7) {
			ItemStack _setstack7 = new ItemStack(VeldeniaModItems.DAFUPIANPIANGU.get()).copy();
			_setstack7.setCount(1);
			_modHandler7.setStackInSlot(7, _setstack7);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler8) {
			ItemStack _setstack8 = new ItemStack(VeldeniaModItems.YUE_SHENG_GU.get()).copy();
			_setstack8.setCount(1);
			_modHandler8.setStackInSlot(8, _setstack8);
		}
		// Slots 9 to 11 each receive 64 GUCAIYUANSHI, 192 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler9) {
			ItemStack _setstack9 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack9.setCount(64);
			_modHandler9.setStackInSlot(9, _setstack9);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler10) {
			ItemStack _setstack10 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack10.setCount(64);
			_modHandler10.setStackInSlot(10, _setstack10);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler11) {
			ItemStack _setstack11 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack11.setCount(64);
			_modHandler11.setStackInSlot(11, _setstack11);
		}
		// An ItemStack of air counts as empty whatever its count, so this empties slots 12 through
		// 16. Whatever they held before is overwritten and not returned by this method.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler12) {
			ItemStack _setstack12 = new ItemStack(Blocks.AIR).copy();
			_setstack12.setCount(1);
			_modHandler12.setStackInSlot(12, _setstack12);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler13) {
			ItemStack _setstack13 = new ItemStack(Blocks.AIR).copy();
			_setstack13.setCount(1);
			_modHandler13.setStackInSlot(13, _setstack13);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler14) {
			ItemStack _setstack14 = new ItemStack(Blocks.AIR).copy();
			_setstack14.setCount(1);
			_modHandler14.setStackInSlot(14, _setstack14);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler15) {
			ItemStack _setstack15 = new ItemStack(Blocks.AIR).copy();
			_setstack15.setCount(1);
			_modHandler15.setStackInSlot(15, _setstack15);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler16) {
			ItemStack _setstack16 = new ItemStack(Blocks.AIR).copy();
			_setstack16.setCount(1);
			_modHandler16.setStackInSlot(16, _setstack16);
		}
	}
}
