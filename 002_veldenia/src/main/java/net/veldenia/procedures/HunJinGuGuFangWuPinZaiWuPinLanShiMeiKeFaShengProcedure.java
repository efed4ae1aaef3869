/*
 * Stocks a container item with a fixed set of contents on each call by writing seventeen slots of
 * the stack's item-handler capability one after another. Slots 0 to 8 receive mod items, gold
 * ingots and GUCAIYUANSHI in set counts, and slots 9 to 16 are cleared with air stacks. Each write
 * overwrites whatever the slot held, so repeated calls restore the same layout rather than adding
 * to it. Each block looks the capability up afresh and skips its write when the stack has no
 * modifiable handler, so such an item is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HunJinGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Needs no world or entity; the resulting layout depends only on the stack's capability.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The instanceof pattern yields null both when the capability is absent and when the
			// handler does not allow writes, and the null check below turns either case into a
			// skipped write.
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				// The copy of a freshly built stack is a separate instance, and its count is then
				// forced to one whatever the default was.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUN_JIN_GUN_GU.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot outright, so any items already in slot 0 are
				// discarded, not handed back.
				_ihm.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				// Slot 2 holds a full stack of 64 gold ingots; slots 5 and 7 repeat the same fill.
				ItemStack _setstack = new ItemStack(Items.GOLD_INGOT).copy();
				_setstack.setCount(64);
				_ihm.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				// Slot 4 gets 50 GUCAIYUANSHI, the same count slot 8 gets below.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_ihm.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Items.GOLD_INGOT).copy();
				_setstack.setCount(64);
				_ihm.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				// Slot 6 repeats the single JIN_ZHEN_GU placed in slot 1.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Items.GOLD_INGOT).copy();
				_setstack.setCount(64);
				_ihm.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_ihm.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				// A stack of air counts as empty whatever its count, so setting count 1 here still
				// leaves slot 9 empty; slots 10 to 16 are cleared the same way.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihm.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandlerModifiable _ihm = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih ? _ih : null;
			if (_ihm != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the last slot cleared; any slots above it keep their contents.
				_ihm.setStackInSlot(16, _setstack);
			}
		}
	}
}
