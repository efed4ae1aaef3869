/*
 * Sets the contents of the item handler carried by an item stack to a fixed layout. Slot 0 gets
 * one mod item, slots 1 to 4 get five books, five paper, 30 of a mod item and ten glowstone dust,
 * and slots 5 to 16 get empty stacks. Each slot write fetches the stack's item handler capability
 * again and does nothing if the stack has no modifiable handler. Earlier slot contents are
 * overwritten, not added to.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ZhanyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Needs only the stack, since the layout depends on no world, player or earlier contents.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// A stack made from just an item has count 1, so slot 0 holds a single item.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(0, new ItemStack(VeldeniaModItems.ZHANYIGU.get()).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
				// Multi-count entries create the stack, set its count and then store it, so the
				// handler receives the final count in one call.
				ItemStack _setstack = new ItemStack(Items.BOOK).copy();
				_setstack.setCount(5);
				inventory.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
				ItemStack _setstack = new ItemStack(Items.PAPER).copy();
				_setstack.setCount(5);
				inventory.setStackInSlot(2, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
				// Thirty units go into slot 3 as a single stack.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(30);
				inventory.setStackInSlot(3, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
				ItemStack _setstack = new ItemStack(Items.GLOWSTONE_DUST).copy();
				_setstack.setCount(10);
				inventory.setStackInSlot(4, _setstack);
			}
		}
		{
			// Air gives an empty stack, so slots 5 through 16 are emptied and whatever they held
			// is discarded.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(5, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		}
		{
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
			// Slot 16 is the last index written, so any higher slots keep their contents.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
				inventory.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
		}
	}
}
