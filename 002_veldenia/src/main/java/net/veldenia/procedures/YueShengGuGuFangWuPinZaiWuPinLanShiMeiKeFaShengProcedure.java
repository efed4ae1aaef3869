/*
 * Fills a container-type item's own inventory with a fixed layout, replacing whatever the slots
 * held before. The single execute method asks the given stack for its item-handler capability and
 * writes slots 0 to 16 in turn. It only acts when that capability is an IItemHandlerModifiable.
 * Otherwise every write is skipped and the stack is left untouched. Slots 0 to 8 receive set items
 * and counts, and slots 9 to 16 are cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YueShengGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each of the seventeen blocks below fetches the capability again and repeats the same type
	 * check, so no slot write depends on another. Only the slot number, the item and the count
	 * change from block to block.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				// Slot 0 gets one YUE_SHENG_GU, slots 1 and 3 one YUE_GUANG_GU each, and slots 2
				// and 5 one YUE_HEN_GU each.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YUE_SHENG_GU.get())).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YUE_GUANG_GU.get())).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YUE_HEN_GU.get())).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YUE_GUANG_GU.get())).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				// Slots 4 and 8 each hold 50 GUCAIYUANSHI, set through setCount after the stack is
				// built with its default count of 1.
				_setstack.setCount(50);
				inventory.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YUE_HEN_GU.get())).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA.get())).copy();
				// Slots 6 and 7 each get 32 of the GU_CAI_YUE_LAN_HUA block's item form. new
				// ItemStack accepts the block because a block is an ItemLike that supplies its
				// item.
				_setstack.setCount(32);
				inventory.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA.get())).copy();
				_setstack.setCount(32);
				inventory.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(50);
				inventory.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				// A stack of Blocks.AIR counts as empty in Minecraft whatever its count. So slots
				// 9 to 16 are cleared rather than filled, and setCount(1) does not change that.
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				inventory.setStackInSlot(16, _setstack);
			}
		}
	}
}
