/*
 * Fills an item stack's own item handler with a fixed layout of seventeen slots. The handler is
 * looked up through the NeoForge item capability with no context, once per slot, and each write is
 * skipped when the stack has no handler or the handler is not modifiable. Slots 0 to 6 receive
 * HUO_GU, blaze powder, GUCAIYUANSHI, ZHI_XIN_CAO_GEN, JIU_GONG_HUA, a blaze rod and magma cream,
 * and slots 7 to 16 are overwritten with empty stacks. Slots 1 to 6 repeat, in order, the items
 * HuoYiGuGuFangZhiZuoProcedure requires in menu slots 0 to 5.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuoYiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Changes the given stack's contents in place and returns nothing; a stack without an item
	 * handler is left as it was.
	 */
	public static void execute(ItemStack itemstack) {
		// A freshly built stack has count 1, so HUO_GU goes into slot 0 as a single item without a
		// setCount call.
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.HUO_GU.get()).copy());
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Items.BLAZE_POWDER).copy();
			// Counts are set on the new stack before it is stored: 5 blaze powder here, and 15
			// GUCAIYUANSHI in the next step.
			_setstack.setCount(5);
			_modHandler.setStackInSlot(1, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(15);
			_modHandler.setStackInSlot(2, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_XIN_CAO_GEN.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(3, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			// JIU_GONG_HUA is a block, and the ItemStack constructor stores its item form.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.JIU_GONG_HUA.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Items.BLAZE_ROD).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(5, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Items.MAGMA_CREAM).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(6, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			// An air stack still counts as empty after setCount(1), so this step and the ones up
			// to slot 16 clear their slots and remove anything left there.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(7, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(8, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(9, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(10, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(11, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(12, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(13, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(14, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(15, _setstack);
		}
		if (Capabilities.ItemHandler.ITEM.getCapability(itemstack, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Index 16 is the highest written, so the handler needs at least 17 slots for every
			// step to land.
			_modHandler.setStackInSlot(16, _setstack);
		}
	}
}
