/*
 * Writes a fixed set of stacks into the first 17 slots of the item handler that the given stack
 * exposes, replacing whatever those slots held. Slots 0 to 8 receive nine mod items in set counts.
 * Slots 9 to 16 receive air stacks, so they end up empty. Each slot is written in its own block
 * that looks up the capability again. When the stack has no handler, or has one that is not
 * IItemHandlerModifiable, every block is skipped and nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YingqiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Needs only the stack that carries the inventory. The slots are assigned directly, so earlier
	 * contents are replaced rather than merged.
	 */
	public static void execute(ItemStack itemstack) {
		// The pattern match binds the handler only when the capability exists and allows direct
		// slot assignment. The null argument is the capability's context, which this item
		// capability does not use.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.YINGQIGU.get()).copy();
			// Counts are set explicitly after construction. Slot 0 gets 1, and the later blocks
			// use 1, 1, 10, 64, 30, 30, 5 and 64 for slots 1 to 8.
			stack.setCount(1);
			// Indices run from 0 to 16, so the handler needs at least 17 slots for every
			// assignment to land.
			slots.setStackInSlot(0, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.HU_GU_2.get()).copy();
			stack.setCount(1);
			slots.setStackInSlot(1, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.XI_GU_2.get()).copy();
			stack.setCount(1);
			slots.setStackInSlot(2, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.HEYU.get()).copy();
			stack.setCount(10);
			slots.setStackInSlot(3, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.ERZHUANYUANQI.get()).copy();
			stack.setCount(64);
			slots.setStackInSlot(4, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.ERZHUANJINQI.get()).copy();
			stack.setCount(30);
			slots.setStackInSlot(5, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.YIZHUANJINQI.get()).copy();
			stack.setCount(30);
			slots.setStackInSlot(6, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.HEDAN.get()).copy();
			stack.setCount(5);
			slots.setStackInSlot(7, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			slots.setStackInSlot(8, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			// Blocks.AIR becomes the air item, and an air stack counts as empty whatever its
			// count. So this block and the seven after it empty slots 9 to 16 instead of placing
			// anything.
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(9, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(10, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(11, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(12, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(13, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(14, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			slots.setStackInSlot(15, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slots) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			// Slot 16 is the last one written, and any slots past it keep their previous contents.
			slots.setStackInSlot(16, stack);
		}
	}
}
