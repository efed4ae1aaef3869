/*
 * Overwrites slots 0–16 of an item stack's item handler with a fixed set of stacks. Slots 0–6 get
 * one ERZHUANENIANGU, two single SUIYIGU, one SHEXINGU, 64 GUCAIYUANSHI, 10 paper and 10
 * LIU_SHEN_CAO, and slots 7–16 get empty air stacks. Earlier contents are replaced, not merged.
 * The items in slots 1–6 are, in order, the item types that ErzhuaneniangugufangzhizuoProcedure
 * requires in its menu slots 0–5.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErzhuaneniangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// The capability is looked up again for each slot. If the stack has no item handler,
			// or one that cannot be set directly, that slot is left untouched, so with no handler
			// the method changes nothing.
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// The count is set after the stack is built, so each slot gets its own stack
				// instance of the stated size.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANENIANGU.get()).copy();
				_setstack.setCount(1);
				// Slot indices are written directly, so the handler is expected to have at least
				// 17 slots.
				_ihModSet.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SUIYIGU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SUIYIGU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHEXINGU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Sets a count of 64; setCount does not clamp it to the item's maximum stack size.
				_setstack.setCount(64);
				_ihModSet.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// Ten vanilla paper here, and ten LIU_SHEN_CAO built from the block's item form in
				// the next slot.
				ItemStack _setstack = new ItemStack(Items.PAPER).copy();
				_setstack.setCount(10);
				_ihModSet.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.LIU_SHEN_CAO.get()).copy();
				_setstack.setCount(10);
				_ihModSet.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// A stack built from the air block is empty, and it stays empty after setCount(1)
				// because a stack whose item is air counts as empty. So this clears slot 7, and
				// slots 8–16 below are cleared the same way.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(15, _setstack);
			}
		}
		{
			// Slot 16 is the last one written, so any higher slots keep their contents.
			IItemHandler _ihSet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(16, _setstack);
			}
		}
	}
}
