/*
 * Overwrites slots 0 to 16 of the item handler exposed by the given stack with a fixed layout.
 * Slot 0 gets one GUIQIGU, and slots 1, 2, 3 and 5 get one DAHUNGU each. Slot 4 gets 50
 * FANRENHUNPO, slot 6 gets 10 ERZHUANHUNPO, slot 7 gets 5 SANZHUNHUNPO and slot 8 gets 50
 * YIZHUANHUNPO, while slots 9 to 16 get empty stacks. Whatever the slots held before is replaced
 * on every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuiqigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The item types in slots 1 to 8 follow the same order that GuiqigugufangzhizuoProcedure tests
	 * in menu slots 0 to 7.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again for every slot. If the stack exposes no handler, or one
		// that is not IItemHandlerModifiable, that slot is left alone, so with no handler the
		// method changes nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIQIGU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot contents outright rather than merging with the
			// stack already there.
			_modHandler0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			_modHandler1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			_modHandler2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			_modHandler3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			// Counts above one are set here and in slots 6, 7 and 8; this method does not compare
			// them against the handler's slot limits.
			_setstack.setCount(50);
			_modHandler4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			_modHandler5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()).copy();
			_setstack.setCount(10);
			_modHandler6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()).copy();
			_setstack.setCount(5);
			_modHandler7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setstack.setCount(50);
			_modHandler8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler9) {
			// An ItemStack of AIR is empty whatever count it is given, so setCount(1) leaves it
			// empty and slots 9 to 16 end up cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler16.setStackInSlot(16, _setstack);
		}
	}
}
