/*
 * Fills the item-handler capability of the given stack with a fixed layout across slots 0 to 16,
 * replacing whatever each slot held rather than merging. The capability is looked up again before
 * each slot write. If the stack exposes no modifiable handler, every block is skipped and nothing
 * changes. The layout places one KONG_NIAN_GU, pairs of glass, books, paper and SANZHUANSHEXINGGU,
 * and three full GUCAIYUANSHI stacks, then clears the last five slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class KongNianGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 receives a single KONG_NIAN_GU. Each slot gets a freshly built stack, so no two
		// slots share one ItemStack object. The handler is assumed to expose slots 0 to 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_NIAN_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 3 each get a full stack of 64 glass, written as separate stack objects.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.GLASS).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANSHEXINGGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.GLASS).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(3, _setstack);
		}
		// Books go to slots 4 and 8 and paper to slots 5 and 7, ten of each, well under their
		// stack limit.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Items.BOOK).copy();
			_setstack.setCount(10);
			capSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Items.PAPER).copy();
			_setstack.setCount(10);
			capSlot.setStackInSlot(5, _setstack);
		}
		// Slot 6 repeats slot 2's single SANZHUANSHEXINGGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANSHEXINGGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Items.PAPER).copy();
			_setstack.setCount(10);
			capSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Items.BOOK).copy();
			_setstack.setCount(10);
			capSlot.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 each hold 64 GUCAIYUANSHI.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(11, _setstack);
		}
		// An air stack counts as empty whatever its count, so slots 12 to 16 are cleared rather
		// than filled, and any item left there is discarded.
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
			capSlot.setStackInSlot(16, _setstack);
		}
	}
}
