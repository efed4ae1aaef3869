/*
 * Loads a fixed set of contents into the item handler attached to the given stack. Slots 0 to 2
 * get one ERZHUANZHANYIGU, one SHEXINGU and one ZHANYIGU. Slot 3 gets 50 GUCAIYUANSHI, and slots 4
 * to 6 get 10 glowstone dust, 10 books and 10 ink sacs. Slots 7 through 16 are emptied. Each slot
 * write is its own block that fetches the capability again and writes only when the handler is an
 * IItemHandlerModifiable. A stack with no such handler is therefore left untouched, and whatever a
 * slot held before is replaced rather than added to.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErzhuanzhanyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability lookup passes null as its context, and the pattern match both checks the
		// type and binds the handler used for the write.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			// The copy of a freshly built stack yields another fresh stack, so no shared instance
			// is stored in the handler.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANZHANYIGU.get()).copy();
			_setstack.setCount(1);
			// Slot indices are fixed, so the handler is written at indices 0 through 16 and must
			// offer that many slots for every write to land.
			_itemHandlerModifiableSlotCheck.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHEXINGU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHANYIGU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Unlike its neighbours this slot is filled with 50 items, so the stack count is set
			// explicitly after construction.
			_setstack.setCount(50);
			_itemHandlerModifiableSlotCheck.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Items.GLOWSTONE_DUST).copy();
			_setstack.setCount(10);
			_itemHandlerModifiableSlotCheck.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Items.BOOK).copy();
			_setstack.setCount(10);
			_itemHandlerModifiableSlotCheck.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Items.INK_SAC).copy();
			_setstack.setCount(10);
			_itemHandlerModifiableSlotCheck.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			// A stack built from Blocks.AIR converts to the air item and is empty whatever count
			// is set, so this and the following blocks clear slots 7 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiableSlotCheck) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiableSlotCheck.setStackInSlot(16, _setstack);
		}
	}
}
