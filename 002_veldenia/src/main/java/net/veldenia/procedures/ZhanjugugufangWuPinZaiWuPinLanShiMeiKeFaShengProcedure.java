/*
 * Fills the item handler attached to a given item stack with a fixed set of contents, writing
 * slots 0 through 16 in order. Slots 0 to 8 receive specific mod items, some in larger counts, and
 * slots 9 to 16 are set to empty stacks built from air. Each write looks up the stack's item
 * handler capability anew and is skipped when the stack exposes no modifiable handler, so a stack
 * without one is left untouched. Whatever the slots held before is replaced rather than merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ZhanjugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes only the stack, since the result depends on nothing but fixed item choices and slot
	 * indices, with no world or player involved.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// A stack built from just an item has a count of 1, so single-item slots hold one
			// unit.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(0, new ItemStack(VeldeniaModItems.ZHANJUGU.get()).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(1, new ItemStack(VeldeniaModItems.BUXIGU.get()).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(2, new ItemStack(VeldeniaModItems.DA_DU_WA_2.get()).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(3, new ItemStack(VeldeniaModItems.XIMOGU.get()).copy());
		}
		{
			// Stacks with a count other than one are built first, resized with setCount and then
			// stored; here slot 4 gets 64 units.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				inventory.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(5, new ItemStack(VeldeniaModItems.QIANSHOUBAOPI.get()).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUBAOPI.get()).copy();
				_setstack.setCount(10);
				inventory.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.JIEKONGHUA.get()).copy();
				_setstack.setCount(20);
				inventory.setStackInSlot(7, _setstack);
			}
		}
		{
			// Slot 8 repeats slot 4, so the handler ends up holding two separate stacks of 64 of
			// the same item.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				inventory.setStackInSlot(8, _setstack);
			}
		}
		{
			// An air stack is empty, so slots 9 to 16 are cleared and anything stored there before
			// the call is dropped.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
		}
	}
}
