/*
 * Fills the item handler attached to a given item stack with a fixed loadout, overwriting slots 0
 * through 16 one by one. Slots 0 to 11 receive mod items and vanilla book, paper and ink sac
 * stacks, while slots 12 to 16 receive air and so end up empty. Each slot write repeats the same
 * capability lookup and modifiable check on its own, so a stack whose handler is absent or
 * read-only is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only the static entry point and keeps no state between calls, so each call rebuilds the
 * slot contents from scratch.
 */
public class SizhuaneniangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Calling this twice gives the same result as calling it once, because every slot is set
	 * outright rather than added to.
	 */
	public static void execute(ItemStack itemstack) {
		// The handler is looked up with a null context and used only if it also allows direct slot
		// writes; a handler without setStackInSlot is skipped here and in every later block.
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANENIANGU.get()).copy();
			// The count is forced to one after construction, so slot 0 holds exactly one item
			// whatever it held before.
			_setstack.setCount(1);
			_modHandlerEntjpg0.setStackInSlot(0, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.E_NIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg1.setStackInSlot(1, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHEXINGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg2.setStackInSlot(2, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Sixty-four in one slot; the same item and count recur in slots 9, 10 and 11, giving
			// 256 in total across the four slots.
			_setstack.setCount(64);
			_modHandlerEntjpg3.setStackInSlot(3, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg4) {
			// Vanilla items fill slots 4 to 8 in the order book, paper, ink sac, paper, book, one
			// of each per slot.
			ItemStack _setstack = new ItemStack(Items.BOOK).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg4.setStackInSlot(4, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg5) {
			ItemStack _setstack = new ItemStack(Items.PAPER).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg5.setStackInSlot(5, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg6) {
			ItemStack _setstack = new ItemStack(Items.INK_SAC).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg6.setStackInSlot(6, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg7) {
			ItemStack _setstack = new ItemStack(Items.PAPER).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg7.setStackInSlot(7, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg8) {
			ItemStack _setstack = new ItemStack(Items.BOOK).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg8.setStackInSlot(8, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjpg9.setStackInSlot(9, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjpg10.setStackInSlot(10, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjpg11.setStackInSlot(11, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg12) {
			// A stack built from air still counts as empty after its count is set to one, so this
			// write clears slot 12; slots 13 to 16 are cleared the same way.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg12.setStackInSlot(12, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg13.setStackInSlot(13, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg14.setStackInSlot(14, _setstack);
		}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one touched, so any slot beyond it keeps whatever it held before.
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjpg16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjpg16.setStackInSlot(16, _setstack);
		}
	}
}
