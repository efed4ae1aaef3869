/*
 * Fills the first 17 slots of an item's inventory capability with fixed contents, overwriting
 * whatever they held. Slots 0 to 11 get set items and counts, and slots 12 to 16 are emptied. Each
 * slot fetches the capability again and is written only if the handler allows direct slot setting,
 * so a handler that doesn't is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YantonggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// The item capability takes no context, hence the null; a stack without a handler
			// gives null, which fails the instanceof test below.
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			// setStackInSlot writes by index rather than inserting, so the handler needs at least
			// 17 slots for the writes up to slot 16.
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// A new stack is built for each slot, so no two slots share one stack object.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YANTONGGU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// Slots 1 and 2 both hold one HUO_YAN_GU.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_YAN_GU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_YAN_GU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// Slots 3, 9, 10 and 11 each get a full 64 of GUCAIYUANSHI; the count is set on
				// the stack itself before it is written.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModSet.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// Slots 4 and 5 both hold one FEN_SHEN_GU.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_ZHUA_GU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// Slots 7 and 8 both hold one HUO_YOU_GU.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_YOU_GU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_YOU_GU.get()).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModSet.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModSet.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihModSet.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				// A stack of air counts as empty whatever its count, so writing it clears slots 12
				// to 16 rather than placing anything, and the setCount(1) has no visible effect.
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModSet.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandler _ihSet =
					itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihSet instanceof IItemHandlerModifiable _ihModSet) {
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				// Slot 16 is the last one written; any slots after it keep their contents.
				_ihModSet.setStackInSlot(16, _setstack);
			}
		}
	}
}
