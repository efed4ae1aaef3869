/*
 * Fills the item handler attached to the given item stack with a fixed set of contents. Slots 0 to
 * 8 each receive a set item and count, and slots 9 to 16 are overwritten with air stacks, which
 * leaves them empty. Each slot write looks up the capability again and goes ahead only when the
 * handler is modifiable, so a stack without such a handler is left unchanged. Whatever was in
 * those seventeen slots before is replaced rather than merged, so calling this again gives the
 * same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FengligugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The stack argument is written to in place; nothing is returned, and no world or player is
	 * involved.
	 */
	public static void execute(ItemStack itemstack) {

		// The null context asks for the item-level handler with no side. The pattern match checks
		// and casts in one step, so an absent or read-only handler skips this slot without any
		// error.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			// A new stack already has a count of 1. The setCount call below states the amount
			// explicitly and is the value to change when editing the contents.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FENGLIGU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces slot 0 outright and does not hand back the previous stack,
			// so anything that was there is discarded.
			_itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		// Slot 4 gets 50 of GUCAIYUANSHI, and slot 8 below gets the same item and count, so the
		// handler ends up with 100 of it across two slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			// LIU_SHEN_CAO comes from the block registry. ItemStack accepts it as an item-like and
			// uses its block item, and ten go into slot 5.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.LIU_SHEN_CAO.get()).copy();
			_setstack.setCount(10);
			_itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		// Slots 6 and 7 repeat the QING_FENG_LUN_GU placed in slot 3, so the handler holds three
		// of it in separate slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			// An air stack counts as empty even after setCount(1), so this write and the seven
			// after it clear slots 9 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest slot written; any slots above it keep their current contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
