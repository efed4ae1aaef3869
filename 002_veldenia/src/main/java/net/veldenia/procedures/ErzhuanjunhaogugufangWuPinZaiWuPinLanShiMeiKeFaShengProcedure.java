/*
 * Fills the item-handler inventory carried by the given stack with a fixed set of contents: slots
 * 0 to 6 receive set items and counts, and slots 7 to 16 are emptied. Each write queries the
 * stack's item-handler capability again and goes ahead only when that handler is modifiable, so a
 * stack without such a handler is left untouched. setStackInSlot replaces a slot outright, so
 * whatever it held before is discarded rather than merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErzhuanjunhaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Expects a handler with slot indices 0 through 16. The method returns nothing and reports
	 * nothing back to the caller.
	 */
	public static void execute(ItemStack itemstack) {
		// Slots 0 and 1 each get a single item, because a new ItemStack starts with a count of
		// one.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(0, new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(1, new ItemStack(VeldeniaModItems.JUN_HAO_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef) {
			// Counts above one are set on the new stack before it is stored, so slot 2 ends up
			// holding 20 of this item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(20);
			itemHandlerModifiableRef.setStackInSlot(2, _setstack);
		}
		// Slot 3 is filled the same way with a count of 50.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			itemHandlerModifiableRef.setStackInSlot(3, _setstack);
		}
		// Slots 4, 5 and 6 follow with counts of 10, 5 and 5.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BBAISHOULINGYANGJIAO.get()).copy();
			_setstack.setCount(10);
			itemHandlerModifiableRef.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGYANHU.get()).copy();
			_setstack.setCount(5);
			itemHandlerModifiableRef.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGYAN.get()).copy();
			_setstack.setCount(5);
			itemHandlerModifiableRef.setStackInSlot(6, _setstack);
		}
		// A stack built from air is an empty stack, so this write and the nine after it clear
		// slots 7 through 16. Anything left there before is discarded, not moved elsewhere.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRef)
			itemHandlerModifiableRef.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
