/*
 * Fills a fixed layout into slots 0 through 16 of the item handler that the given stack exposes
 * through the ITEM capability, overwriting what each slot held. Slots 0 to 11 receive one
 * YUZENGGU, two YUHEGU, two TIANJIGU, two SHOUHUANGBAOYAN, one stack of 50 DINGKONGBAOZHU and four
 * stacks of 64 GUCAIYUANSHI, while slots 12 to 16 are emptied. Each slot is written in its own
 * block, which looks the capability up again and does nothing if the handler cannot be modified.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuzenggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Nothing is read from the slots before writing, so a second call leaves the same contents as
	 * one call, and slots past 16 are never touched.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The ITEM capability takes a Void context, so null is the only value to pass. A stack
			// with no handler, or with one that is not IItemHandlerModifiable, fails this
			// instanceof test in every block, and the call then changes nothing.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUZENGGU.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot outright, so items already there are
				// overwritten, not merged, and not handed back.
				_modHandler.setStackInSlot(0, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUHEGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUHEGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(2, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TIANJIGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(3, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Slots 4, 9, 10 and 11 all get a 64-count GUCAIYUANSHI stack, each built as its
				// own new ItemStack so no two slots share one object.
				_setstack.setCount(64);
				_modHandler.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TIANJIGU.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(5, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOUHUANGBAOYAN.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOUHUANGBAOYAN.get()).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(7, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGKONGBAOZHU.get()).copy();
				// The count of 50 is set directly with setCount, and nothing here clamps it to the
				// item's stack limit.
				_setstack.setCount(50);
				_modHandler.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandler.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// A stack of AIR is empty whatever its count, so this block and the four after it
				// clear slots 12 to 16.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(12, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(13, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(14, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(15, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(16, _setstack);
			}
		}
	}
}
