/*
 * Writes a fixed layout into the item handler attached to a recipe item stack: slots 0 to 7
 * receive set item kinds and amounts, and slots 8 to 16 are cleared. Each step looks up the
 * stack's item capability again and writes its slot only if that handler is modifiable, so a stack
 * without such a handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DahungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the recipe item's inventory with the displayed recipe contents
	public static void execute(ItemStack itemstack) {
		// The capability is fetched with a null context; the pattern match fails and the block is
		// skipped when the stack exposes no handler or only one that cannot be set slot by slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			// A fresh stack is built for each slot, so no two slots share one ItemStack instance.
			ItemStack _setTo = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(0, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			// Slots 1 to 3 each get one of the same item, so these three blocks differ only in
			// slot index.
			ItemStack _setTo = new ItemStack(VeldeniaModItems.XIAO_HUN_GU.get()).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(1, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(VeldeniaModItems.XIAO_HUN_GU.get()).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(2, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(VeldeniaModItems.XIAO_HUN_GU.get()).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(3, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			// Slot 4 gets 50, slot 5 gets 20 and slot 6 gets 10; the amounts are applied with
			// setCount after the stack is built with a count of one.
			ItemStack _setTo = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setTo.setCount(50);
			capTo.setStackInSlot(4, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			_setTo.setCount(20);
			capTo.setStackInSlot(5, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setTo.setCount(10);
			capTo.setStackInSlot(6, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(7, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			// An ItemStack of air counts as empty whatever its count, so writing it clears slots 8
			// through 16 and removes anything left there from an earlier fill.
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(8, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(9, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(10, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(11, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(12, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(13, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(14, _setTo);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(15, _setTo);
		}
		// Slot 16 is the last one written, so the handler needs at least 17 slots to hold the
		// whole layout.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capTo) {
			ItemStack _setTo = new ItemStack(Blocks.AIR).copy();
			_setTo.setCount(1);
			capTo.setStackInSlot(16, _setTo);
		}
	}
}
