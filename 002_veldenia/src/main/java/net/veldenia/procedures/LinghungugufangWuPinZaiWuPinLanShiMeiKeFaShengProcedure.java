/*
 * Loads the item handler of a given item stack with a fixed layout. Slot 0 gets one item, slots 1
 * and 2 each get one of the same item, and slots 3 to 8 get a sequence with counts 1, 16, 1, 2, 32
 * and 8. Slots 9 through 16 receive an empty stack. Each write repeats the capability lookup and
 * is skipped when the stack has no modifiable handler. Slots 1 to 8 hold, in order, the eight
 * items that LinghungugufangzhizuoProcedure expects in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LinghungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Existing contents of slots 0 to 16 are overwritten position by position; nothing is merged
	 * with what was there before.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LINGHUNGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 2 get identical single-item stacks, matching the check in the crafting
		// procedure that tests menu slots 0 and 1 for the same item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(3, _setstack);
		}
		// The counts placed in slots 4 to 8 are 16, 1, 2, 32 and 8. Because the crafting check
		// compares only item type, those counts are not required there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			_setstack.setCount(16);
			capSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGPI.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGYAN.get()).copy();
			_setstack.setCount(2);
			capSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGROU.get()).copy();
			_setstack.setCount(32);
			capSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setstack.setCount(8);
			capSlot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// An air stack is empty regardless of the count set on it, so slots 9 to 16 are
			// effectively cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last index written, so the handler needs at least 17 slots for the
			// full layout.
			capSlot.setStackInSlot(16, _setstack);
		}
	}
}
