/*
 * Fills slots 0 to 16 of an item stack's modifiable item handler with fixed contents: single items
 * in slots 0–3 and 5–8, stacks of 64 GUCAIYUANSHI in slots 4 and 9–11, and empty stacks in slots
 * 12–16. Each slot has its own block that looks up the handler again, so every block is skipped if
 * the stack exposes no IItemHandlerModifiable. Anything already in these slots is replaced, not
 * merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanfengligugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes no world or entity, so it changes only the stack's own inventory; slots from 17 upward
	 * are never written here.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context; if it is missing or not modifiable, this
		// block does nothing, and the same holds for each later block.
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// copy() on a freshly made stack gives an equal new stack, and setCount(1) fixes the
			// count whatever the default was.
			ItemStack stack = new ItemStack(VeldeniaModItems.SIZHUANFENGLIGU.get()).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(0, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(1, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.FENGLIGU.get()).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(2, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(3, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// The count of 64 is written directly, with no lookup of the item's own maximum stack
			// size.
			stack.setCount(64);
			_modHandler.setStackInSlot(4, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slot 5 repeats the FENGLIGU placed in slot 2, giving two separate single items of
			// that kind.
			ItemStack stack = new ItemStack(VeldeniaModItems.FENGLIGU.get()).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(5, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slots 6, 7 and 8 each get their own QING_FENG_LUN_GU stack rather than one shared
			// instance, so a later change to one slot leaves the others alone.
			ItemStack stack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(6, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(7, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(8, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slots 9 to 11 repeat slot 4, so four slots hold 64 GUCAIYUANSHI each, 256 items in
			// all.
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			_modHandler.setStackInSlot(9, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			_modHandler.setStackInSlot(10, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			_modHandler.setStackInSlot(11, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// An ItemStack of air is empty whatever count is set, so slots 12 to 16 are in effect
			// cleared of anything they held.
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(12, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(13, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(14, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(15, stack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			_modHandler.setStackInSlot(16, stack);
		}
	}
}
