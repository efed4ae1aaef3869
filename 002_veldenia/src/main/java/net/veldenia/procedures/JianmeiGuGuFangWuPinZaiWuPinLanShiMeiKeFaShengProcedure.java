/*
 * Rewrites an item stack's own inventory into a fixed loadout of twelve filled slots followed by
 * five cleared ones. Before each of the seventeen writes, the stack's item-handler capability is
 * fetched again, and that slot is written only if the handler supports setting slots directly.
 * Slots 0 to 11 receive mod items: slots 4, 9, 10 and 11 get full stacks of 64 and the rest get
 * single copies. Slots 12 to 16 receive air, so every slot from 0 to 16 ends up replaced rather
 * than topped up.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JianmeiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes the container stack itself and returns nothing. The only effect is on the slots of
	 * that stack's handler.
	 */
	public static void execute(ItemStack _stktoremove) {
		// A null context is passed to the lookup. If the stack exposes no handler, or one that
		// cannot set slots, the instanceof test fails and this slot is skipped without any error.
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU.get()).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(0, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_3.get()).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(1, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_ZONG_GU.get()).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(2, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GANG_ZONG_GU.get()).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(3, _setstack);
		}
		// The count is set to exactly 64, which overwrites any previous amount in slot 4 instead
		// of adding to it.
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slots.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 6 hold the same item as two separate one-count stacks, and slots 7 and 8 do
		// the same with another item, so each position is fixed on its own.
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_2.get()).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(5, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_2.get()).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(6, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU_2.get()).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(7, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU_2.get()).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 are consecutive full stacks; together with slot 4 the loadout holds 4
		// × 64 = 256 of this item.
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slots.setStackInSlot(9, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slots.setStackInSlot(10, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slots.setStackInSlot(11, _setstack);
		}
		// Slots 12 to 16 are cleared: an air stack is empty whatever count it is given, so
		// setCount(1) leaves no item in the slot.
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(12, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(13, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(14, _setstack);
		}
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(15, _setstack);
		}
		// Index 16 is the last slot written, so the loadout covers indices 0 to 16, seventeen
		// slots in all.
		if ((_stktoremove.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _slots) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slots.setStackInSlot(16, _setstack);
		}
	}
}
