/*
 * Overwrites slots 0 to 16 of the item handler attached to the given item stack with a fixed
 * layout: mod items with set counts in slots 0 to 8 and empty stacks in slots 9 to 16. The single
 * static method reads only that stack and no world or player state, so every call that finds a
 * writable handler produces the same layout. Existing slot contents are replaced, not merged or
 * added to.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Dinggu3gufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each of the seventeen blocks looks the capability up again and writes only when the handler
	 * is IItemHandlerModifiable. A stack with no handler, or a handler that is not modifiable,
	 * passes through every block unchanged. The null argument requests the handler without giving
	 * any context.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			// The new stack is built first and setCount then fixes its quantity, so slot 0 ends up
			// holding exactly one item whatever it held before.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_3.get()).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			// Slots 1 and 2 both receive one DING_GU_2. Each block builds its own ItemStack, so
			// the two slots never share one stack object.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_2.get()).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_2.get()).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			// Slots 3, 4 and 8 each receive 64 of this item. setCount assigns the quantity
			// directly rather than building it up by merging into what was there.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			inventoryItemHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			inventoryItemHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU_2.get()).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			// Slots 6 and 7 each hold five items, one of this kind and one of LUPI_2.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANSHUI.get()).copy();
			_setstack.setCount(5);
			inventoryItemHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LUPI_2.get()).copy();
			_setstack.setCount(5);
			inventoryItemHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			inventoryItemHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			// An air stack counts as empty whatever its count, so setting 1 here still clears slot
			// 9. The same holds for slots 10 to 16, which removes anything previously stored in
			// them.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inventoryItemHandler.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventoryItemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the highest index written, so any slots past it in the handler keep their
			// contents.
			inventoryItemHandler.setStackInSlot(16, _setstack);
		}
	}
}
