/*
 * Overwrites slots 0 to 16 of the item handler attached to the given item stack with a fixed set
 * of contents. These are Veldenia items, vanilla glowstone dust, books and ink sacs, plus empty
 * stacks for slots 12 to 16. Each slot write looks up the capability again and is skipped unless
 * the stack exposes an IItemHandlerModifiable, so a stack without one is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhanzhanyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The handler is expected to have at least 17 slots, indices 0 through 16, and whatever those
	 * slots held before is replaced, not merged.
	 */
	public static void execute(ItemStack itemstack) {
		// The context type of Capabilities.ItemHandler.ITEM is Void, so null is the only value
		// that can be passed.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANZHANYIGU.get()).copy();
			// setCount fixes the exact amount, and each of slots 0 to 2 receives a single item.
			_setstack.setCount(1);
			_modHandlerSet0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANSHEXINGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANZHANYIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// GUCAIYUANSHI fills slot 3 and slots 8 to 11 with 64 each, five stacks or 320 items
			// in total.
			_setstack.setCount(64);
			_modHandlerSet3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet4) {
			ItemStack _setstack = new ItemStack(Items.GLOWSTONE_DUST).copy();
			// Glowstone dust goes into two slots: 5 here and 15 in slot 7, for 20 overall.
			_setstack.setCount(5);
			_modHandlerSet4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet5) {
			ItemStack _setstack = new ItemStack(Items.BOOK).copy();
			// Slot 5 receives 10 books and slot 6 receives 15 ink sacs.
			_setstack.setCount(10);
			_modHandlerSet5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet6) {
			ItemStack _setstack = new ItemStack(Items.INK_SAC).copy();
			_setstack.setCount(15);
			_modHandlerSet6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet7) {
			ItemStack _setstack = new ItemStack(Items.GLOWSTONE_DUST).copy();
			_setstack.setCount(15);
			_modHandlerSet7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet12) {
			// An ItemStack of Blocks.AIR is empty regardless of count, so slots 12 to 16 are
			// cleared rather than filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written; any slots beyond it keep their existing contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet16.setStackInSlot(16, _setstack);
		}
	}
}
