/*
 * Writes a fixed layout into the item-handler capability attached to an item stack. Slots 0 to 3
 * each get one of four single items, slots 4 to 7 get stacked amounts, and slots 8 to 16 get empty
 * stacks. Each slot is written by its own block that looks the capability up again, so a stack
 * without a modifiable handler is left untouched. The items placed in slots 1 to 8 are the same
 * ones, in the same order, that the check in HunfeigugufangzhizuoProcedure expects in menu slots 0
 * to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HunfeigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each target slot is overwritten rather than added to, so running this twice leaves the same
	 * contents. It returns nothing and reports no failure.
	 */
	public static void execute(ItemStack itemstack) {
		// The null side asks for the stack's own handler. If the capability is missing or is not
		// modifiable, the pattern fails and this slot is skipped, as is every later slot for the
		// same reason.
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			// A fresh stack is built for each slot, so no two slots share one ItemStack object.
			// With a shared instance, a later count change would alter both slots.
			ItemStack stack = new ItemStack(VeldeniaModItems.HUNFEIGU.get()).copy();
			stack.setCount(1);
			slots.setStackInSlot(0, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.XIAO_HUN_GU.get()).copy();
			stack.setCount(1);
			slots.setStackInSlot(1, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Items.GHAST_TEAR).copy();
			stack.setCount(1);
			slots.setStackInSlot(2, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Items.FEATHER).copy();
			stack.setCount(1);
			slots.setStackInSlot(3, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			// This is the first slot with a count above one: 50 here, then 10, 5 and 10 in slots 5
			// to 7.
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(50);
			slots.setStackInSlot(4, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModBlocks.GUI_LIAN_KUI.get()).copy();
			stack.setCount(10);
			slots.setStackInSlot(5, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			stack.setCount(5);
			slots.setStackInSlot(6, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.SOUL_SAND).copy();
			stack.setCount(10);
			slots.setStackInSlot(7, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			// An ItemStack of air is empty whatever count is set, so slots 8 to 16 end up cleared
			// rather than holding one item.
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(8, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(9, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(10, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(11, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(12, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(13, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(14, stack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(15, stack);
		}
		// Slot 16 is the last index written, which makes seventeen slots in all.
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(16, stack);
		}
	}
}
