/*
 * Fills a fixed 17-slot layout inside the item handler that an item stack exposes, overwriting
 * slots 0 to 16 in order. The single static method queries the stack's item-handler capability
 * again before every write. Each write happens only when that capability is an
 * IItemHandlerModifiable, so a stack without one is left untouched. Slots 0 to 11 receive mod
 * items at counts of 1, 10 or 64, and slots 12 to 16 are given air stacks, which empties them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TunqiGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The caller owns the passed stack; its own inventory is changed in place and nothing is
	 * returned. For every index up to 16 to be valid, the handler needs at least 17 slots.
	 */
	public static void execute(ItemStack itemstack) {
		// Each block repeats this type check, so a plain IItemHandler that cannot set slots
		// directly gets no writes at all. The null argument is the capability context.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.TUN_QIGU.get()).copy();
			retval.setCount(1);
			// setStackInSlot replaces whatever the slot held, so earlier contents are discarded
			// rather than merged.
			inventory.setStackInSlot(0, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.S_HIQIGU.get()).copy();
			retval.setCount(1);
			inventory.setStackInSlot(1, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.S_HIQIGU.get()).copy();
			retval.setCount(1);
			inventory.setStackInSlot(2, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.XI_GU_3.get()).copy();
			retval.setCount(1);
			inventory.setStackInSlot(3, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.XI_GU_3.get()).copy();
			retval.setCount(1);
			inventory.setStackInSlot(4, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.HEDAN_4.get()).copy();
			// Slots 5 through 8 each get a stack of 10, one item type per slot.
			retval.setCount(10);
			inventory.setStackInSlot(5, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.SIZHUANLIQI.get()).copy();
			retval.setCount(10);
			inventory.setStackInSlot(6, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.SIZHUANJIANQI.get()).copy();
			retval.setCount(10);
			inventory.setStackInSlot(7, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.SIZHUANSHENGQI.get()).copy();
			retval.setCount(10);
			inventory.setStackInSlot(8, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			// Slots 9, 10 and 11 each get 64 of the same item, giving 192 of it in total across
			// three slots.
			retval.setCount(64);
			inventory.setStackInSlot(9, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			retval.setCount(64);
			inventory.setStackInSlot(10, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			retval.setCount(64);
			inventory.setStackInSlot(11, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			// An ItemStack of air counts as empty whatever its count, so setting count 1 here
			// still leaves slot 12 cleared. This wipes any leftovers from an earlier fill.
			ItemStack retval = new ItemStack(Blocks.AIR).copy();
			retval.setCount(1);
			inventory.setStackInSlot(12, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(Blocks.AIR).copy();
			retval.setCount(1);
			inventory.setStackInSlot(13, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(Blocks.AIR).copy();
			retval.setCount(1);
			inventory.setStackInSlot(14, retval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(Blocks.AIR).copy();
			retval.setCount(1);
			inventory.setStackInSlot(15, retval);
		}
		// Slot 16 is the highest index written. Any slots beyond it keep their existing contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack retval = new ItemStack(Blocks.AIR).copy();
			retval.setCount(1);
			inventory.setStackInSlot(16, retval);
		}
	}
}
