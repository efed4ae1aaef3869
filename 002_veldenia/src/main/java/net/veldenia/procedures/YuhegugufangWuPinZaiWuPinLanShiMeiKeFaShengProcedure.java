/*
 * Fills the item-handler capability of a container item stack with a fixed loadout in slots 0 to
 * 16, overwriting what each slot held. Each slot is written in its own block that fetches the
 * capability again and writes only when it is an IItemHandlerModifiable, so a stack without such a
 * handler is left unchanged. Slots 0–4 get one each of five items, slots 5–8 get 10, 20, 10 and
 * 10, slots 9–11 get 64 each of one item, and slots 12–16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuhegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The null argument asks for the stack's handler with no context; the slot indexes used
		// below assume that handler has at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots0) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.YUHEGU.get()));
			_setstack.setCount(1);
			// setStackInSlot replaces the slot content rather than merging, so repeated calls
			// reset slot 0 to exactly one item.
			_itemHandlerModifiableSlots0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots1) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.TIANJIGU.get()));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots2) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.DA_DU_WA_3.get()));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots3) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.BUXIGU.get()));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots4) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.XIMOGU.get()));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots5) {
			// The block is turned into its item form by the ItemStack constructor; from this slot
			// on the counts are above one, here 10.
			ItemStack _setstack = new ItemStack((VeldeniaModBlocks.FENGYUSUN.get()));
			_setstack.setCount(10);
			_itemHandlerModifiableSlots5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots6) {
			ItemStack _setstack = new ItemStack((VeldeniaModBlocks.YUZHANGHUA.get()));
			_setstack.setCount(20);
			_itemHandlerModifiableSlots6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots7) {
			// Slots 7 and 8 hold two different items at 10 each, the same count as slot 5.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.QIANSHOUWANGBAOYAN.get()));
			_setstack.setCount(10);
			_itemHandlerModifiableSlots7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots8) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.QIANSHOUBAOPI.get()));
			_setstack.setCount(10);
			_itemHandlerModifiableSlots8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots9) {
			// Slots 9, 10 and 11 each receive 64 of the same item, 192 in total.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get()));
			// setCount stores 64 as given, without checking it against the item's maximum stack
			// size.
			_setstack.setCount(64);
			_itemHandlerModifiableSlots9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots10) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get()));
			_setstack.setCount(64);
			_itemHandlerModifiableSlots10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots11) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get()));
			_setstack.setCount(64);
			_itemHandlerModifiableSlots11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots12) {
			// An ItemStack of air is empty whatever its count, so this and the four blocks after
			// it clear slots 12 to 16 rather than placing anything.
			ItemStack _setstack = new ItemStack((Blocks.AIR));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots13) {
			ItemStack _setstack = new ItemStack((Blocks.AIR));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots14) {
			ItemStack _setstack = new ItemStack((Blocks.AIR));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots15) {
			ItemStack _setstack = new ItemStack((Blocks.AIR));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written; any slots beyond it keep their previous contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlots16) {
			ItemStack _setstack = new ItemStack((Blocks.AIR));
			_setstack.setCount(1);
			_itemHandlerModifiableSlots16.setStackInSlot(16, _setstack);
		}
	}
}
