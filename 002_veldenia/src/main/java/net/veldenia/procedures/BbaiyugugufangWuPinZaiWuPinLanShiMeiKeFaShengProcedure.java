/*
 * Writes a fixed layout of stacks into slots 0 to 16 of the given stack's item handler capability,
 * when that handler is modifiable. Each assignment re-fetches the capability and does nothing if
 * the stack has none, so a plain item is left untouched. Slots 1 to 8 receive the same item types,
 * in the same order, that BbaiyugugufangzhizuoProcedure requires in menu slots 0 to 7, and slots 9
 * to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BbaiyugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes no world or entity, so the layout does not depend on who holds the stack. Calling it
	 * again resets the slots to this layout.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			// Slot 0 gets one BAIYUGU_2, an item the crafting check in
			// BbaiyugugufangzhizuoProcedure does not look at.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIYUGU_2.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot's contents outright rather than merging with what
			// was there.
			_invToSet.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Items.FEATHER).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// The GUCAIYUANSHI stacks in slots 4 and 8 hold 50 each and the feather in slot 7
			// holds 10. The crafting check compares item types only, so it does not require these
			// counts.
			_setstack.setCount(50);
			_invToSet.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Items.FEATHER).copy();
			_setstack.setCount(10);
			_invToSet.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_invToSet.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			// A stack of Blocks.AIR counts as empty even with count 1. Slots 9 to 16 therefore end
			// up empty, discarding whatever they held before.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _invToSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_invToSet.setStackInSlot(16, _setstack);
		}
	}
}
