/*
 * Overwrites an item's own inventory with a fixed layout of seventeen slots. Slots 0 to 8 receive
 * set stacks of mod items and blocks with set counts, and slots 9 to 16 are emptied. Each slot
 * write looks up the item-handler capability of the given stack again and acts only when it is an
 * IItemHandlerModifiable, so a stack without such a handler is left unchanged. The old contents
 * are never read; every listed slot is replaced whatever it held.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DaduwagugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The handler must expose at least slots 0 through 16, since the last write targets index 16.
	 * Calling again rebuilds the same layout, restoring anything taken out or changed in between.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is fetched with a null context, and the pattern match binds the handler
		// only inside this block; every slot below repeats the same lookup.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// A new stack is built from the registered item for each slot, so no stack instance is
			// shared between slots or between calls.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DA_DU_WA_3.get())).copy();
			// setCount fixes the amount placed: one DA_DU_WA_3 in slot 0, then one DA_DU_WA_2 in
			// each of slots 1 and 2.
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DA_DU_WA_2.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DA_DU_WA_2.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.YUZHANGHUA.get())).copy();
			// Counts differ per slot: five of each of the two block items in slots 3 and 7, ten
			// BAISHOUBAOPI in slot 5 and one ERZHUANYUMAOGU in slot 6.
			_setstack.setCount(5);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// GUCAIYUANSHI is placed twice, sixty-four in slot 4 and sixty-four in slot 8, for 128
			// in total.
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.BAISHOUBAOPI.get())).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.ERZHUANYUMAOGU.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.JIEKONGHUA.get())).copy();
			_setstack.setCount(5);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// In Minecraft a stack of air is empty whatever count is set on it, so this write and
			// the ones up to slot 16 clear slots 9 through 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the highest index written, so any further slots the handler has keep
			// their contents.
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
