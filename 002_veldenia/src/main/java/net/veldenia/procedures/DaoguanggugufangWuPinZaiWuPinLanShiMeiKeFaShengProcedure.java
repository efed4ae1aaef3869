/*
 * Writes a fixed layout into the item handler of an item stack, overwriting slots 0 through 16.
 * Each of the seventeen blocks asks the stack for its Capabilities.ItemHandler.ITEM handler again
 * and writes only when that handler is an IItemHandlerModifiable; otherwise the block does
 * nothing. Slot 0 gets one DAO_GUANG_GU. Slots 1 to 8 get one netherite ingot, one
 * GU_CAI_YUAN_CI_JING_YUAN, one GU_CAI_YUE_BAI_HONG_JIN, fifty GUCAIYUANSHI, three single
 * JIN_ZHEN_GU and fifty more GUCAIYUANSHI. Slots 9 to 16 are emptied. Slots 1 to 8 hold the same
 * item types in the same order that DaoguanggugufangzhizuoProcedure tests in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DaoguanggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Slots are written in ascending order, and each write replaces whatever the slot held.
	 * Calling this again therefore resets the contents to the same layout rather than adding to
	 * it. The passed stack is changed in place and nothing is returned.
	 */
	public static void execute(ItemStack itemstack) {
		{
			ItemStack _ist = itemstack;
			// The second argument is the capability context, null here. A stack without a
			// modifiable handler skips this write, and every later block skips its write the same
			// way.
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// A new stack already holds one item, so copy and setCount(1) leave it at one.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DAO_GUANG_GU.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot puts the new stack in the slot without merging it with the slot's
				// old contents.
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Items.NETHERITE_INGOT).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// Slots 4 and 8, both GUCAIYUANSHI, are set to a count of 50, the only counts here
				// above one.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// Slots 5, 6 and 7 each hold a separate single JIN_ZHEN_GU stack instead of one
				// stack of three.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(6, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(7, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_itemHandlerModifiable.setStackInSlot(8, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// An ItemStack of air counts as empty whatever its count, so slots 9 to 16 end up
				// empty; setCount(1) does not make them hold anything.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(9, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(10, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(11, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(12, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(13, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(14, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(15, _setstack);
			}
		}
		{
			ItemStack _ist = itemstack;
			if (_ist.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the last write, so any slots above 16 keep their contents.
				_itemHandlerModifiable.setStackInSlot(16, _setstack);
			}
		}
	}
}
