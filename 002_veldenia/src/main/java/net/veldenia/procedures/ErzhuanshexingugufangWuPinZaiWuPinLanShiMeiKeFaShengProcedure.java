/*
 * Writes a fixed set of stacks into the item-storage capability of a given item stack, overwriting
 * slots 0 through 16 one at a time. Slot 0 receives one ERZHUANSHEXINGU, slots 1 to 3 one SHEXINGU
 * each, slot 4 fifty GUCAIYUANSHI, slot 5 ten books, slot 6 five ink sacs and slot 7 ten paper.
 * Slots 8 to 16 are set to air stacks, which count as empty. Each slot write looks the capability
 * up again and is skipped when the stack exposes no modifiable item handler, so a stack without
 * one is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErzhuanshexingugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The stack passed in is the container whose contents are replaced. Whatever sits in slots 0
	 * to 16 is discarded rather than merged, and any slot above 16 is not written.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context. The instanceof pattern both checks that
		// the handler allows direct slot writes and binds it, so a handler that only supports
		// insert and extract fails the test and this slot keeps its old contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// A fresh ItemStack is built for every slot, so no two slots share one stack object,
			// and setCount then fixes the amount for that slot alone.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.ERZHUANSHEXINGU.get())).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright, so an item already in slot 0 is lost, not
			// handed back.
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHEXINGU.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHEXINGU.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHEXINGU.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// Fifty is applied with setCount directly, without comparing it to the item's maximum
			// stack size.
			_setstack.setCount(50);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Items.BOOK)).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Items.INK_SAC)).copy();
			_setstack.setCount(5);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Items.PAPER)).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// An ItemStack of air reads as empty whatever count is set on it, so this and the
			// following writes up to slot 16 leave those slots cleared.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
