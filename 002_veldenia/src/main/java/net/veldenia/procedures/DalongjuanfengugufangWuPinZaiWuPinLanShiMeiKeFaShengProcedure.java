/*
 * Fills the item-handler capability of the given stack with a fixed loadout: slots 0 to 11 receive
 * set items, some in stacks of 32 or 64, and slots 12 to 16 are emptied. Each slot is written by
 * its own block, which fetches the capability again and writes only if it is an
 * IItemHandlerModifiable, so a stack without such a handler is left untouched. Whatever each slot
 * held before is overwritten, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DalongjuanfengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Expects a non-null stack; the capability is requested with a null context, and slots are
	 * written in ascending order from 0 to 16.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			// Each replacement is a fresh stack whose count is set explicitly, so slot 0 ends up
			// holding exactly one DALONGJUANFENGGU whatever it held before.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DALONGJUANFENGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_JUAN_FENG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.KUANGFENGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot2.setStackInSlot(2, _setstack);
		}
		// Slot 3 is the only slot given 32 items; slots 4 and 9 to 11 each get 64 GUCAIYUANSHI.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIKUANGFENG.get()).copy();
			_setstack.setCount(32);
			_modHandlerSlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot4.setStackInSlot(4, _setstack);
		}
		// Slots 5 through 8 each hold a single XUAN_FENG_LUN_GU, so four of them end up in the
		// handler in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot8.setStackInSlot(8, _setstack);
		}
		// With slots 4, 9, 10 and 11 filled, the handler holds 4 × 64 = 256 GUCAIYUANSHI after the
		// call.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot11.setStackInSlot(11, _setstack);
		}
		// An AIR stack is empty whatever count it is given, so slots 12 to 16 are cleared rather
		// than filled, and setCount(1) has no visible effect on them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written; any slot past this index keeps its contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot16.setStackInSlot(16, _setstack);
		}
	}
}
