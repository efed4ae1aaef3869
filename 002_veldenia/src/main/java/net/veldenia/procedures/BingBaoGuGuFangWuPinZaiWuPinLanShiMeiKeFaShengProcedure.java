/*
 * Overwrites slots 0–16 of the given stack's item handler with a fixed layout. Slot 0 gets one
 * Bing Bao Gu. Slots 1–8 get the eight items that BingBaoGuGuFangZhiZuoProcedure checks in menu
 * slots 0–7, in the same order. Slots 9–16 get empty stacks. Existing contents are replaced, not
 * merged, and each slot is written in its own block that looks the capability up again.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BingBaoGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot exists only on IItemHandlerModifiable, so if the stack exposes no
		// modifiable handler this slot, and likewise every other, is left untouched.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_BAO_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slots 1–3 each take a single Bing Zhui Gu, the three items the crafting check
			// expects first.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slots 4 and 8 both take 50 Gucaiyuanshi, the two places where that material appears
			// in the layout.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_REN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// The ItemStack constructor converts Blocks.ICE to its item form; slot 6 gets 10 ice.
			ItemStack _setstack = new ItemStack(Blocks.ICE).copy();
			_setstack.setCount(10);
			_modHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Han Bing Cao is registered as a block, so it is likewise stacked through its item
			// form; slot 7 gets 20.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.H_HAN_BING_CAO.get()).copy();
			_setstack.setCount(20);
			_modHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// An AIR stack is empty regardless of setCount, so slots 9–16 end up cleared of
			// whatever they held before.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written; any handler slots beyond it keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(16, _setstack);
		}
	}
}
