/*
 * Fills the item handler attached to an ItemStack with a fixed layout, overwriting whatever those
 * slots held. Slot 0 gets one SHENGLIAN_GU, slot 1 five charcoal, slot 2 five paper, slot 3 ten
 * GUCAIYUANSHI and slot 4 five GUCAIXIANXUE. Slots 5 through 16 are then cleared with air. The
 * seventeen slot writes run in a fixed order, each in its own block, and nothing is read back or
 * returned.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holder for one static procedure with no fields, so each call depends only on the stack passed
 * in.
 */
public class ShenglianGu1GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Only the contents exposed by the stack's attached handler are rewritten; the stack reference
	 * passed in is not replaced.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again before every slot, and null is passed because this item
		// capability takes no context. If the stack has no handler, or its handler is not
		// IItemHandlerModifiable, this block is skipped and the slot keeps its old contents.
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			// A fresh stack is built for each slot, so no two slots share one ItemStack instance.
			// The count is then forced to the amount that slot should hold.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENGLIAN_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(0, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			// Counts such as this 5 are set directly and are not compared with the item's maximum
			// stack size by this code.
			ItemStack _setstack = (new ItemStack(Items.CHARCOAL)).copy();
			_setstack.setCount(5);
			_modHandlerSet1.setStackInSlot(1, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Items.PAPER)).copy();
			_setstack.setCount(5);
			_modHandlerSet1.setStackInSlot(2, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(10);
			_modHandlerSet1.setStackInSlot(3, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get())).copy();
			_setstack.setCount(5);
			_modHandlerSet1.setStackInSlot(4, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			// Blocks.AIR maps to the air item, and an air stack counts as empty whatever its
			// count. Setting 1 therefore still leaves slot 5 empty, and the same holds for every
			// later slot.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(5, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(6, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(7, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(8, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(9, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(10, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(11, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(12, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(13, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(14, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(15, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			// Slot 16 is the highest index written, so the handler needs at least seventeen slots
			// for the whole layout to land.
			_modHandlerSet1.setStackInSlot(16, _setstack);
		}
	}
}
