/*
 * Loads a fixed set of items into the item-handler capability of the given stack, writing one
 * stack into each of slots 0 through 16. Slots 0 to 8 receive specific mod items, and slots 9 to
 * 16 are emptied. Each slot is written by its own block that looks the capability up again, so
 * nothing at all is written if the stack exposes no modifiable handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BingpogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Overwrites whatever the target slots held before, without merging with or returning their
	 * old contents, so calling it twice leaves the same layout as calling it once.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context. The pattern match both checks that
		// setStackInSlot is available and binds the handler, so a missing capability or a
		// read-only handler makes this block do nothing.
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			// A new stack is built for every slot, so no two slots are handed the same ItemStack
			// object.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BINGPOGU.get()).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(0, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(1, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAO_HUN_GU.get()).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(2, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get()).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(3, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			// Most slots get a single item, but this slot and slot 8 get 50, slot 6 gets 10 and
			// slot 7 gets 5.
			_setstack.setCount(50);
			itemHandler.setStackInSlot(4, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUNFEIGU.get()).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(5, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()).copy();
			_setstack.setCount(10);
			itemHandler.setStackInSlot(6, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()).copy();
			_setstack.setCount(5);
			itemHandler.setStackInSlot(7, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setstack.setCount(50);
			itemHandler.setStackInSlot(8, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			// An air stack counts as empty whatever count is set on it, so slots 9 to 16 end up
			// cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(9, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(10, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(11, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(12, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(13, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(14, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(15, _setstack);
		}
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the highest index written, so this layout expects a handler with at least
			// 17 slots.
			itemHandler.setStackInSlot(16, _setstack);
		}
	}
}
