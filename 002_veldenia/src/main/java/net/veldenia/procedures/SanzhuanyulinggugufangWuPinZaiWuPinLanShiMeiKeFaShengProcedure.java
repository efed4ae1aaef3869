/*
 * Fills the item handler that an item stack carries with a fixed set of contents. When the stack
 * exposes a modifiable item handler, slot 0 gets one YU_LING_GU_3, slots 1 to 3 get one
 * YU_LING_GU_2 each, slots 4 to 8 get material stacks of 50, 40, 10, 10 and 10, and slots 9 to 16
 * are emptied. Each write looks the capability up again. If the stack has no handler, or the
 * handler is not modifiable, nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuanyulinggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * setStackInSlot replaces whatever the handler held, so earlier contents of slots 0 to 16 are
	 * dropped here and not returned anywhere.
	 */
	public static void execute(ItemStack itemstack) {
		// The item handler capability for items takes no context, hence the null argument.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// A fresh stack with its count set to 1, so each product slot holds exactly one item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_3.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// Slots 1, 2 and 3 each receive their own separate stack of one YU_LING_GU_2.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// These are the same items and counts that Sanzhuanyulinggu2Procedure requires in menu
			// slots 3 to 7, but here they sit one slot higher, at 4 to 8.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_slotted.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(40);
			_slotted.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGROU.get()).copy();
			_setstack.setCount(10);
			_slotted.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGPI.get()).copy();
			_setstack.setCount(10);
			_slotted.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGYAN.get()).copy();
			_setstack.setCount(10);
			_slotted.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// A stack of air counts as empty even with a count of 1, so this write and the ones
			// after it clear slots 9 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last slot written; any slots beyond it keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(16, _setstack);
		}
	}
}
