/*
 * Fills the first seventeen slots of an item stack's own item handler with a fixed layout,
 * overwriting whatever each slot held. Slots 0 to 3 get one each of four different items, slots 4
 * to 8 get larger stacks of two material items, and slots 9 to 16 are emptied. Each slot is
 * written in its own block that fetches the capability again, so the order of the blocks only
 * decides which write lands last. Calling it again restores this layout, undoing any changes made
 * to those slots in between.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XuerengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// The same input stack is used in every block, so all seventeen writes go to one
			// handler.
			ItemStack _ist = itemstack;
			// If the stack has no item-handler capability, or its handler is not
			// IItemHandlerModifiable, this block is skipped without error, and so is every other
			// block.
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				// Each slot gets a newly built stack, so no two slots share an ItemStack instance,
				// and changing one slot cannot change another.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_REN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(0, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_REN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(1, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(2, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TIEXUEGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(3, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				// Slots 4 and 8 get 50 of one item and slots 5 to 7 get 60 each of another, so
				// slots 4 to 8 hold counts of 50, 60, 60, 60 and 50.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_modHandlerEntjm.setStackInSlot(4, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
				_setstack.setCount(60);
				_modHandlerEntjm.setStackInSlot(5, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
				_setstack.setCount(60);
				_modHandlerEntjm.setStackInSlot(6, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
				_setstack.setCount(60);
				_modHandlerEntjm.setStackInSlot(7, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_modHandlerEntjm.setStackInSlot(8, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				// A stack of air counts as empty whatever its count, so setCount(1) does not fill
				// slots 9 to 16. Writing it throws away anything those slots held before.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(9, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(10, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(11, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(12, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(13, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(14, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(15, _setstack);
			}
		}
		{
			// Slot 16 is the last index written, so every write lands only if the handler has at
			// least 17 slots.
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjm) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjm.setStackInSlot(16, _setstack);
			}
		}
	}
}
