/*
 * Writes a fixed set of contents into slots 0–16 of the item handler attached to the given stack,
 * replacing whatever those slots held. Slot 0 gets SHUANG_XI_GU. Slots 1–8 get the same item order
 * that the crafting check reads from menu slots 0–7. Slots 9–16 are emptied. Each call writes the
 * same contents again, so repeated calls keep the slots fixed rather than accumulating items.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuangXiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for every slot. If the stack has no handler, or its
		// handler is not an IItemHandlerModifiable, that slot is skipped and nothing is written.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor0) {
			// Each slot gets a new stack whose count is set explicitly, so nothing is shared with
			// other slots or callers.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUANG_XI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerFor0.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerFor1.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_REN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerFor2.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerFor3.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor4) {
			// Slot 4 gets 50 GUCAIYUANSHI, the same item and count as slot 8, matching the two
			// GUCAIYUANSHI positions in the crafting check.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerFor4.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor5) {
			// Slot 5 gets 10 vanilla snowballs.
			ItemStack _setstack = new ItemStack(Items.SNOWBALL).copy();
			_setstack.setCount(10);
			_modHandlerFor5.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerFor6.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor7) {
			// Slot 7 gets 20 of the H_HAN_BING_CAO block item, which the cast procedure eats from
			// the off hand for repairs.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.H_HAN_BING_CAO.get()).copy();
			_setstack.setCount(20);
			_modHandlerFor7.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerFor8.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor9) {
			// A stack of Blocks.AIR counts as empty no matter its count. Writing one into slots 9
			// through 16 therefore clears them instead of adding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerFor9.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerFor10.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerFor11.setStackInSlot(11, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerFor12.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerFor13.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerFor14.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerFor15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last slot written; slots past it are left unchanged.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerFor16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerFor16.setStackInSlot(16, _setstack);
		}
	}
}
