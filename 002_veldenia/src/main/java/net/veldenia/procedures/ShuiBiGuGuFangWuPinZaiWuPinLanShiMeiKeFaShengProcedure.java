/*
 * Writes a fixed set of stacks into the item handler that a given item stack exposes, replacing
 * whatever each slot held. Slot 0 gets one SHUI_BI_GU. Slots 1 to 8 get, in order, SHUI_ZHAO_GU,
 * two SHUI_KE_GU, 50 GUCAIYUANSHI, SHUI_GUANG_GU, 10 SHANGYOUHUA, 10 DUANLANGHUA and 50
 * GUCAIYUANSHI, which is the same item order ShuiBiGuGuFangZhiZuoProcedure checks in menu slots 0
 * to 7. Slots 9 to 16 are emptied. Each slot is written in its own block that looks the capability
 * up again, so a stack with no modifiable item handler is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuiBiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes the stack whose inventory is to be filled; it returns nothing and works only through
	 * side effects on that stack's handler.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context, and the pattern match both tests for a
		// modifiable handler and binds it; a read-only handler fails the test and the slot is
		// skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// Each write goes through setStackInSlot, so it overwrites rather than merges: a slot
			// holding 5 of some other item ends up with exactly 1 SHUI_ZHAO_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// Slots 2 and 3 both hold SHUI_KE_GU, one each, matching the repeated SHUI_KE_GU the
			// crafting check expects in its slots 1 and 2.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Unlike the single items, raw material slots get whole counts, here 50.
			_setstack.setCount(50);
			capability.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// A block registry entry is passed straight to the ItemStack constructor, which stores
			// the block's item form.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.SHANGYOUHUA.get()).copy();
			_setstack.setCount(10);
			capability.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
			_setstack.setCount(10);
			capability.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			capability.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// An air stack counts as empty in Minecraft regardless of the count set on it, so this
			// and the following seven blocks clear slots 9 through 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(16, _setstack);
		}
	}
}
