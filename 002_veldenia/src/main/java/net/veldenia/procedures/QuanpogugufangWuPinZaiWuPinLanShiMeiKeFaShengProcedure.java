/*
 * Fills the item handler carried by the given stack with a fixed layout: slot 0 gets one QUANPUGU,
 * slots 1 through 8 get the listed items at set counts, and slots 9 through 16 are emptied with
 * air stacks. Each slot write is its own block that looks up the handler capability again, so a
 * stack without a modifiable item handler passes through with no change. Only indices 0 to 16 are
 * written; any further slots keep whatever they held.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QuanpogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * setStackInSlot replaces each slot's prior contents rather than merging, so running this
	 * twice yields the same layout and any items already in slots 0 to 16 are discarded.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context; a handler that is present but not
		// IItemHandlerModifiable fails the pattern match, so this slot is skipped, as are all
		// later ones for the same reason.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.QUANPUGU.get()).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(0, _setstackcopy);
		}
		// The item types in slots 1 to 8 match, in order, the ones QuanpogugufangzhizuoProcedure
		// checks in menu slots 0 to 7; that check compares item types only, so the counts written
		// here do not affect it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(1, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(2, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.YU_QUAN_GU_2.get()).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(3, _setstackcopy);
		}
		// Slots 4, 6, 7 and 8 carry 16, 2, 32 and 8 items; the rest of slots 0 to 8 hold one each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			_setstackcopy.setCount(16);
			_setstack.setStackInSlot(4, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.BAISHOUQUANPI.get()).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(5, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.BAISHOUQUANYAN.get()).copy();
			_setstackcopy.setCount(2);
			_setstack.setStackInSlot(6, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.BAISHOUQUANROU.get()).copy();
			_setstackcopy.setCount(32);
			_setstack.setStackInSlot(7, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setstackcopy.setCount(8);
			_setstack.setStackInSlot(8, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			// A stack of air with count 1 is an empty stack, so this clears slot 9; the same
			// pattern repeats through slot 16.
			ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(9, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(10, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(11, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(12, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(13, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(14, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(15, _setstackcopy);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
			_setstackcopy.setCount(1);
			_setstack.setStackInSlot(16, _setstackcopy);
		}
	}
}
