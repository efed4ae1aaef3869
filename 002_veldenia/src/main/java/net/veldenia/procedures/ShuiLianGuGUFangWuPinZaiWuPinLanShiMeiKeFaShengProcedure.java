/*
 * Fills the first seventeen slots of an item's own inventory with a fixed set of contents,
 * overwriting whatever those slots held. Each of the seventeen blocks asks the stack afresh for
 * its item-handler capability, and writes only if that handler is an IItemHandlerModifiable, so an
 * item without one is left untouched. Slots 0 to 3 get one each of SHUI_LIAN_GU, SHUI_ZUAN_GU,
 * LIU_SHUI_GU and SHUI_ZUAN_GU. Slots 4 and 8 get 50 GUCAIYUANSHI, slots 5 to 7 get 10 DUANLANGHUA
 * each, and slots 9 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuiLianGuGUFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Slot indices are fixed, so the layout only fits a handler with at least seventeen slots
	 * (indices 0 to 16); what setStackInSlot does on a smaller handler is up to that handler.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// A new stack starts at count 1, and setCount then sets the exact amount. That matters
			// for slots 4 to 8, where the count is raised to 50 or 10.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LIAN_GU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright rather than inserting, so any existing
			// stack in slot 0 is discarded, not merged.
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// SHUI_ZUAN_GU appears twice in the layout, in slot 1 and again in slot 3.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZUAN_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIU_SHUI_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZUAN_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Slots 4 and 8 hold the same thing, 50 GUCAIYUANSHI each, with the three DUANLANGHUA
			// slots between them.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// DUANLANGHUA comes from the block registry; ItemStack accepts a block and stores that
			// block's item form.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// A stack made from air is empty whatever its count, so writing it clears the slot.
			// Slots 9 to 16 all end up empty this way.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
