/*
 * Overwrites slots 0 to 16 of an item stack's own item-handler inventory with a fixed layout, so
 * whatever those slots held before is replaced on every call. Each slot is written in its own
 * step, and each step fetches the stack's item-handler capability again. A step writes only if
 * that handler is an IItemHandlerModifiable. Otherwise it is skipped with no error, so a stack
 * without such a handler is left unchanged. The layout assumes the handler has at least 17 slots.
 * The method returns nothing and reads no state apart from the capability.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FuZheGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 receives one FUZHEGU_4 item. setStackInSlot replaces the slot's contents outright
		// rather than merging into them, so repeated calls put back the same single item instead
		// of adding to it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.FUZHEGU_4.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.FUZHEGU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(1, _setstack);
		}
		// Slots 2 and 3 each receive one JISHIGU item. Each slot is written in its own step, so a
		// change to one slot's content needs its own block.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.JISHIGU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.JISHIGU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(3, _setstack);
		}
		// Counts vary by slot. Slot 4 holds 5 SHE_DU_4, slot 5 holds 30 of the NILVHUA block's
		// item, and slots 6 to 8 hold 10 each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SHE_DU_4.get())).copy();
			_setstack.setCount(5);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModBlocks.NILVHUA.get())).copy();
			_setstack.setCount(30);
			_modHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SHE_YA_3.get())).copy();
			_setstack.setCount(10);
			_modHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SHE_DU_3.get())).copy();
			_setstack.setCount(10);
			_modHandler.setStackInSlot(7, _setstack);
		}
		// Slot 8 repeats slot 6's SHE_YA_3 at 10. The two are separated by slot 7's SHE_DU_3, so
		// the three slots alternate between the two items.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SHE_YA_3.get())).copy();
			_setstack.setCount(10);
			_modHandler.setStackInSlot(8, _setstack);
		}
		// Slots 9 to 11 each receive a stack of 64 GUCAIYUANSHI, 192 items in all across the three
		// slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(11, _setstack);
		}
		// Slots 12 to 16 are cleared. An ItemStack of Blocks.AIR counts as empty whatever its
		// count, so setting the count to 1 still leaves the slot empty.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index this layout touches. Any slot past it keeps its previous
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(16, _setstack);
		}
	}
}
