/*
 * Fills the inventory held by an item stack with a fixed loadout, writing slots 0 through 16 once
 * each in ascending order. Every slot has its own block that looks up the stack's item-handler
 * capability again. It writes only when that handler accepts direct slot writes, so an item
 * without such a handler is left unchanged and no error is raised. Slots 0 to 11 receive mod items
 * with set counts, and slots 12 to 16 are overwritten with air, which clears whatever they held.
 * Earlier contents of these slots are replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BaiXiangXianSheGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes the container stack itself, and the null side argument asks for the item's handler
	 * without a direction. Running it again just rewrites the same loadout.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The instanceof pattern both fetches the handler and rejects a handler that is absent
			// or cannot be written by slot, in which case this slot is skipped.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.BAI_XIANG_SHE_GU.get())).copy();
				// A new stack starts at a count of one, so setting the count matters only where a
				// larger number follows.
				itemToSet.setCount(1);
				_setstack.setStackInSlot(0, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				// Slots 1 and 2 hold the same item as two separate single stacks rather than one
				// stack of two.
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get())).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(1, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get())).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(2, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.GU_CAI_QUAN_YAN.get())).copy();
				// Slot 3 is the only slot given a count of 10.
				itemToSet.setCount(10);
				_setstack.setStackInSlot(3, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.BING_BAO_GU.get())).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(4, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.SHUANG_JIAN_GU.get())).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(5, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.SHUANG_JIAN_GU.get())).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(6, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get())).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(7, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get())).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(8, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				// Slots 9, 10 and 11 each get 64 of the same item, 192 in total across the three
				// slots.
				itemToSet.setCount(64);
				_setstack.setStackInSlot(9, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				itemToSet.setCount(64);
				_setstack.setStackInSlot(10, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				itemToSet.setCount(64);
				_setstack.setStackInSlot(11, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				// An air stack counts as empty, so slots 12 through 16 end up cleared, and the
				// count of one does not make them hold anything.
				ItemStack itemToSet = (new ItemStack(Blocks.AIR)).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(12, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(Blocks.AIR)).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(13, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(Blocks.AIR)).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(14, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(Blocks.AIR)).copy();
				itemToSet.setCount(1);
				_setstack.setStackInSlot(15, itemToSet);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack itemToSet = (new ItemStack(Blocks.AIR)).copy();
				itemToSet.setCount(1);
				// Slot 16 is the last index written, so any slots beyond it in the handler keep
				// their previous contents.
				_setstack.setStackInSlot(16, itemToSet);
			}
		}
	}
}
