/*
 * Overwrites the inventory stored inside an item stack with a fixed loadout. Slots 0 to 3, 6 and 7
 * each get one item, slots 4 and 5 each get 60 of two other items, and slots 8 through 16 are
 * cleared with air stacks. Each slot is written in its own block. That block looks up the stack's
 * ItemHandler capability again and writes only when the handler is modifiable, so a stack without
 * such a handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XieLuoGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Writes slot indices 0 through 16, so the handler is expected to have at least 17 slots.
	 * Whatever was in those slots before is replaced, not merged.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context. If it is absent or not an
		// IItemHandlerModifiable, the pattern match fails and this slot is skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_LUO_GU.get()).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_DI_GU.get()).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.PEN_XIE_GU.get()).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_ZHUI_GU.get()).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			// Slots 4 and 5 are the only ones filled with a count of 60. Every other filled slot
			// holds exactly one item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(60);
			slot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(60);
			slot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			// Slots 6 and 7 both receive this same item, so the layout holds two separate single
			// copies of it.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_WANG_GU.get()).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_WANG_GU.get()).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			// An air stack counts as empty whatever its count, so setting it with count 1 clears
			// the slot. Slots 9 through 16 are cleared the same way.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(16, _setstack);
		}
	}
}
