/*
 * Writes a fixed layout into the item handler that the given stack exposes. Slot 0 gets one
 * YU_LANG_GU_2, and slots 1 to 6 get the ingredients in the order that
 * ErzhuanyulinggugufangzhizuoProcedure reads them from menu slots 0 to 5. Slots 7 to 16 are
 * cleared. Each slot is written in its own block that asks the stack for its item-handler
 * capability again, so a stack with no such capability, or with a handler that is not modifiable,
 * is left as it was. Because every slot is overwritten with the same values, calling it again
 * yields the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Has no state and only a static entry point, so callers never need an instance.
 */
public class ErzhuanyulinggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's own inventory with the recipe's ingredients and clears the remaining slots
	public static void execute(ItemStack itemstack) {
		// The null context asks for the stack's default handler. The pattern binding yields a
		// handler only when it is an IItemHandlerModifiable, the handler type that offers
		// setStackInSlot. setStackInSlot replaces whatever the slot held rather than merging with
		// it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_2.get()).copy();
			_setstack.setCount(1);
			// Slot indices are fixed, so the handler needs at least 17 slots (0 to 16) for every
			// write in this method to address a real slot.
			_modHandlerEntParamItemstack0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			// Counts set what appears in each slot: 20 here, 50 in slot 3 and 5 in slots 4 to 6.
			// The crafting check in the other procedure compares item types only, so these amounts
			// are not required for crafting.
			_setstack.setCount(20);
			_modHandlerEntParamItemstack2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntParamItemstack3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGROU.get()).copy();
			_setstack.setCount(5);
			_modHandlerEntParamItemstack4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGPI.get()).copy();
			_setstack.setCount(5);
			_modHandlerEntParamItemstack5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGYAN.get()).copy();
			_setstack.setCount(5);
			_modHandlerEntParamItemstack6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack7) {
			// A stack of air is empty whatever its count, so the count of 1 set below still leaves
			// the slot empty. This step wipes anything placed in slots 7 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack8) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntParamItemstack15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntParamItemstack16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last slot written, and any slots above it keep their contents.
			_modHandlerEntParamItemstack16.setStackInSlot(16, _setstack);
		}
	}
}
