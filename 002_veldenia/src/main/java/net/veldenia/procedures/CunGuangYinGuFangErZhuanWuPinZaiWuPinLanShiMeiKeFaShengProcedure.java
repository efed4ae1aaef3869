/*
 * Overwrites slots 0 to 16 of the given stack's item handler with a fixed layout: one
 * CUN_GUANG_YIN_2, two single CUN_GUANG_YIN, ten gold ingots, twenty GUCAIYUANSHI, one clock and
 * empty stacks in the remaining eleven slots. Each slot is written in its own block that looks up
 * the capability again. Nothing is written when the handler is absent or not an
 * IItemHandlerModifiable. Earlier contents are replaced, not merged, so repeated calls always end
 * with the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CunGuangYinGuFangErZhuanWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces slot 0 outright, so anything placed there before is discarded on
		// each call.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot0) {
			// The copy is another fresh, independent stack; its count is then pinned to 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot0.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 2 both receive a single CUN_GUANG_YIN.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot2.setStackInSlot(2, _setstack);
		}
		// Ten gold ingots go in as one stack, within the ingot's 64-item stack limit.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot3) {
			ItemStack _setstack = new ItemStack(Items.GOLD_INGOT).copy();
			_setstack.setCount(10);
			_modHandlerEntSlot3.setStackInSlot(3, _setstack);
		}
		// Twenty GUCAIYUANSHI fill slot 4 as a single stack.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(20);
			_modHandlerEntSlot4.setStackInSlot(4, _setstack);
		}
		// Slot 5 holds exactly one clock.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot5) {
			ItemStack _setstack = new ItemStack(Items.CLOCK).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot5.setStackInSlot(5, _setstack);
		}
		// Slots 6 through 16 are cleared: a stack of air counts as empty even after setCount(1),
		// so these writes empty the slot instead of placing an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot6) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot7) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot8) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written; any higher slots in the handler are left as they
		// were.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntSlot16.setStackInSlot(16, _setstack);
		}
	}
}
