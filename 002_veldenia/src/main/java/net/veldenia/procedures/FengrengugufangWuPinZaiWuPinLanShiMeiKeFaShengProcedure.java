/*
 * Fills the inventory carried by an item stack with a fixed layout, slot by slot. Slots 0 to 3 get
 * one each of four mod items, slots 4 and 8 get 50 GUCAIYUANSHI, slots 5 to 7 get one
 * QING_FENG_LUN_GU each, and slots 9 to 16 are emptied. Earlier slot contents are replaced, so
 * running it again resets the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FengrengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * Writes 17 slots, indices 0 through 16, in ascending order, so the stack's handler has to
	 * reach slot 16 for every write to land. No slot is read first, so existing items are
	 * discarded rather than merged.
	 */
	public static void execute(ItemStack itemstack
	) {

		// Each block looks the capability up again and writes only when the stack exposes a
		// modifiable item handler. A stack with no handler, or a read-only one, passes through all
		// 17 blocks untouched. The second argument is the capability's context, passed as null.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// A fresh stack is built for each slot, so no two slots share one ItemStack instance.
			// Its count is then set to the amount this slot should hold, here 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FENGRENGU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_JUAN_FENG_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 4 and 8 are the only ones given more than one item: 50 each, or 100
			// GUCAIYUANSHI in total once both writes succeed.
			_setstack.setCount(50);
			_slotted.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_slotted.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// A stack of air counts as empty whatever its count, so despite setCount(1), slots 9
			// to 16 end up cleared.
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
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(16, _setstack);
		}
	}
}
