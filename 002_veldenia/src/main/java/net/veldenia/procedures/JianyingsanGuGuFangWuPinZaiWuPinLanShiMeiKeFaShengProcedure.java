/*
 * Writes a fixed layout into the item's own inventory whenever the stack exposes a modifiable item
 * handler. Slots 0 to 16 are each overwritten with a set stack: four of them get 64 of one item,
 * and the last five get empty air stacks. Every slot is written whatever it held before, so each
 * call resets the layout in full. A stack with no modifiable handler is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JianyingsanGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The capability is looked up again before every slot write. Each lookup must yield an
	 * IItemHandlerModifiable, because only that interface offers setStackInSlot. The highest index
	 * written is 16, so the handler needs at least 17 slots for the whole layout to apply.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU_2.get()).copy();
			_setstack.setCount(1);
			// Slot 0 gets a different item from slots 1 and 2, which share one item type.
			_slotItemHandlerItemOutputSlot0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 4, 9, 10 and 11 each receive a stack of 64 of the same item, with the count
			// set directly on the new stack.
			_setstack.setCount(64);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
			_setstack.setCount(1);
			// Slots 5 and 6 hold the same single item, as do slots 7 and 8 further down.
			_slotItemHandlerItemOutputSlot0.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			// A stack built from air counts as empty whatever its count, so slots 12 to 16 are
			// cleared rather than filled. The count of 1 set on it changes nothing.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotItemHandlerItemOutputSlot0.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotItemHandlerItemOutputSlot0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last one written; any slot above it keeps whatever it already held.
			_slotItemHandlerItemOutputSlot0.setStackInSlot(16, _setstack);
		}
	}
}
