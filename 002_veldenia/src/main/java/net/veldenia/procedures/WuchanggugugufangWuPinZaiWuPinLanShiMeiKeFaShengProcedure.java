/*
 * Overwrites the inventory stored on an item stack with a fixed loadout, replacing whatever the
 * slots held before. Each of the 17 writes looks up the item-handler capability again and only
 * proceeds when that handler is modifiable, so a stack without one is left untouched. The class
 * keeps no state, and the slot writes do not depend on one another. The code assumes the handler
 * has at least 17 slots, indexed 0 to 16.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Stateless holder for a single static procedure; callers pass the stack whose inventory should be
 * reset.
 */
public class WuchanggugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills slots 0-11 of the item's inventory with a fixed set of items and clears slots 12-16
	public static void execute(ItemStack itemstack) {
		// The null context asks for the item handler without any direction. The pattern match both
		// rejects a missing capability and skips handlers that are read-only, since only the
		// modifiable interface offers setStackInSlot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WUCHANGGUGU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright rather than merging, so any previous
			// contents of slot 0 are discarded.
			_modHandlerTmp.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_GU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIPOGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			// The count of 64 is written directly onto the stack; no insertion limit is consulted
			// because the slot is set, not filled.
			_setstack.setCount(64);
			_modHandlerTmp.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIQIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BINGPOGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_GU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGHUGU.get()).copy();
			// Unlike the neighbouring single items, this slot receives a stack of 20.
			_setstack.setCount(20);
			_modHandlerTmp.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			// Slots 9, 10 and 11 each get 64 of the same item, for 192 in total across three
			// separate stacks.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerTmp.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerTmp.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerTmp.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			// A stack of the air block counts as empty, so setCount(1) does not make it a real
			// item. Writing it empties slot 12 and each slot up to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTmp.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTmp) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last index written. Any slots beyond it keep their current contents.
			_modHandlerTmp.setStackInSlot(16, _setstack);
		}
	}
}
