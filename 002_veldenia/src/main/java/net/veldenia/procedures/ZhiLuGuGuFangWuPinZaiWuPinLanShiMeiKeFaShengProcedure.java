/*
 * Writes a fixed layout into the given item stack's own inventory: slots 0 to 8 get set items in
 * set amounts, and slots 9 to 16 are cleared. Each of the seventeen blocks asks the stack for its
 * item-handler capability again and writes only if that handler is modifiable. If the stack has no
 * such handler, every block is skipped and nothing changes. Nothing is read or merged first, so
 * any earlier contents of slots 0 to 16 are replaced.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ZhiLuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(final ItemStack itemstack) {
		// The capability is looked up again for every slot. A stack without a modifiable handler
		// is skipped silently here and in every block below.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			// The new stack already has a count of 1. The copy and the setCount below make no
			// change to that result.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_LU_GU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot overwrites the slot without checking what is in it, so calling this
			// twice gives the same layout as calling it once.
			_modHandlerEntjdpdry.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.SKELETON_SKULL).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAZHIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.SKELETON_SKULL).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 4, 5, 7 and 8 get full stacks of 64. Slot 6 gets 4, and slots 0 to 3 get one
			// item each.
			_setstack.setCount(64);
			_modHandlerEntjdpdry.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.SOUL_SAND).copy();
			_setstack.setCount(64);
			_modHandlerEntjdpdry.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			// This is the only slot filled with a count other than 1 or 64.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUIYIGU.get()).copy();
			_setstack.setCount(4);
			_modHandlerEntjdpdry.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Items.BONE_MEAL).copy();
			_setstack.setCount(64);
			_modHandlerEntjdpdry.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			// Slot 8 repeats the item and count of slot 4, so that item appears twice in the
			// layout, 128 in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjdpdry.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			// A stack of AIR counts as empty whatever its count is. Slots 9 to 16 are therefore
			// emptied, not filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdpdry.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the highest index written. The layout covers indices 0 to 16.
			_modHandlerEntjdpdry.setStackInSlot(16, _setstack);
		}
	}
}
