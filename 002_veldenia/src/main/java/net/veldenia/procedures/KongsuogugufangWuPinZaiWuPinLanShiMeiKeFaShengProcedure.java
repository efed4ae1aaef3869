/*
 * Writes a fixed layout into the item handler carried by the given stack: a KONGSUOGU result in
 * slot 0, ingredient stacks in slots 1-5 and air stacks in slots 6-16. Each slot goes through its
 * own capability lookup, and when the stack has no modifiable handler every step is skipped, so
 * nothing changes. Every slot is overwritten rather than merged, so repeated calls leave the same
 * contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class KongsuogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The handler must offer at least 17 slots, indices 0 to 16, because each index is written
	 * without any size check.
	 */
	public static void execute(ItemStack itemstack) {
		// slots 0-5 hold the recipe's result and ingredients, slots 6-16 are cleared
		{
			// The ITEM capability takes no context, so null is passed. The instanceof test filters
			// out a missing or read-only handler and exposes setStackInSlot.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONGSUOGU.get()).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(0, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				// The counts per slot are 5 KONGJIECAO, 1 ender pearl, 10 arrows, 1 BAOZHUA and 20
				// GUCAIYUANSHI, so the layout lists 37 ingredient items besides the single result.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.KONGJIECAO.get()).copy();
				_setstack.setCount(5);
				capability.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Items.ENDER_PEARL).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(2, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Items.ARROW).copy();
				_setstack.setCount(10);
				capability.setStackInSlot(3, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAOZHUA.get()).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(20);
				capability.setStackInSlot(5, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				// A stack of air still reports empty whatever its size, so setCount(1) leaves it
				// empty. Slots 6-16 therefore end up cleared, wiping anything placed there
				// earlier.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(7, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(12, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(13, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(14, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capability.setStackInSlot(15, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the last index written, so any slots above it keep their previous
				// contents.
				capability.setStackInSlot(16, _setstack);
			}
		}
	}
}
