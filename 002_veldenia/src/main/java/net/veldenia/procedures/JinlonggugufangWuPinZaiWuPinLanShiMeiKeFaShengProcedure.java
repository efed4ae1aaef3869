/*
 * Overwrites the item's own inventory with a fixed set of contents: slots 0 to 11 get mod and
 * vanilla items and slots 12 to 16 are emptied. Each slot write looks up the item handler
 * capability again and goes ahead only when it is modifiable, so an item without one is left
 * untouched. Whatever a slot held before is replaced, not merged, and no slot past 16 is written.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JinlonggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * Writes indices 0 to 16, so the handler needs at least 17 slots; the method returns nothing
	 * and reports no outcome.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one JINLONGGU; each block builds a new stack rather than sharing one
		// instance between slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINLONGGU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 2 each get one JU_CHI_JIN_WU_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JU_CHI_JIN_WU_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JU_CHI_JIN_WU_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		// Slot 3 holds a full 64 GUCAIYUANSHI; slots 9 to 11 repeat this, for 256 in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		// Slot 4 gets one GU_CAI_TIAN_LONG_ZHU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		// Slots 5, 6 and 7 each get one JIN_ZHEN_GU, three in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		// Slot 8 holds the only vanilla item, one golden apple.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Items.GOLDEN_APPLE).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		// An air stack counts as empty even with count 1, so slots 12 to 16 are cleared rather
		// than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
