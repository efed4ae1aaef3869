/*
 * Writes a fixed layout into the item handler that an item stack exposes: slots 0 to 11 get set
 * items and counts, and slots 12 to 16 are emptied. Every block looks up the capability again and
 * writes only when it is an IItemHandlerModifiable, so a stack without one is left as it was. Each
 * call rewrites every listed slot from scratch and replaces what was there, so changes to these
 * slots last only until the next call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanGengGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The layout needs at least 17 slots, indices 0 through 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			// new ItemStack(...).copy() gives a fresh stack, and setCount fixes its size before it
			// replaces slot 0's contents. The previous stack is not kept anywhere.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANGENGGU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_3.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERGENGGU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_3.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy();
			// Slot 4 takes five SHIQUZHIZHONG, the first count above one in this layout.
			_setstack.setCount(5);
			_modifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEGU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			// NILVHUA comes from VeldeniaModBlocks. ItemStack takes its item form, here a full
			// stack of 64.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
			_setstack.setCount(64);
			_modifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_YA_5.get()).copy();
			_setstack.setCount(5);
			_modifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			// Slots 9, 10 and 11 each hold 64 GUCAIYUANSHI, 192 across the three.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			// An ItemStack of AIR counts as empty whatever count is set. Slots 12 through 16 are
			// therefore cleared on each call, and any item placed there is discarded.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(16, _setstack);
		}
	}
}
