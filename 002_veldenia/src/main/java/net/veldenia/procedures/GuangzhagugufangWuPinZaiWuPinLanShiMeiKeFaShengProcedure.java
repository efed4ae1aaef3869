/*
 * Writes a fixed loadout into the item-handler capability of the given stack. Slot 0 gets one
 * GUANG_ZHA_GU, slots 1 to 3 one SHAN_GUANG_GU each, slots 4 and 8 fifty GUCAIYUANSHI each, slots
 * 5 to 7 one XIAOGUANGGU each, and slots 9 to 16 air stacks. Each write replaces whatever the slot
 * held before. If the stack has no modifiable item handler, every step is skipped and the stack is
 * left as it was.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuangzhagugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every slot write. A stack without one, or with
		// a handler that is not IItemHandlerModifiable, fails the instanceof test, and that write
		// does nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 0;
			// The count is set after construction, so each slot gets exactly the count chosen in
			// its block: 1 here, 50 for GUCAIYUANSHI.
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.GUANG_ZHA_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 1;
			// Slots 1 to 8 receive the same item sequence that GuangzhagugufangzhizuoProcedure
			// checks in menu slots 0 to 7: three SHAN_GUANG_GU, one GUCAIYUANSHI, three
			// XIAOGUANGGU, one GUCAIYUANSHI.
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAN_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 2;
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAN_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 3;
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAN_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 4;
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 4 and 8 both get a stack of 50; every other filled slot holds a single item.
			_setstack.setCount(50);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 5;
			// Slots 5, 6 and 7 each get one XIAOGUANGGU, written as three separate handler calls.
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAOGUANGGU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 6;
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAOGUANGGU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 7;
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAOGUANGGU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 8;
			final ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 9;
			// An ItemStack of air counts as empty regardless of the count set on it, so slots 9 to
			// 16 end up cleared rather than filled.
			final ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 10;
			final ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 11;
			final ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 12;
			final ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 13;
			final ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 14;
			final ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			final int _slotid = 15;
			final ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			// The writes cover indices 0 to 16, seventeen slots in all, and this is the last of
			// them.
			final int _slotid = 16;
			final ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
		}
	}
}
