/*
 * Writes a fixed layout into the first seventeen slots of the given stack's item handler. Slot 0
 * gets one HEN_SHI_GU, and slots 1 to 3 get one each of Y_YIN_SHI_GU, SHI_PI_GU and the
 * XU_YING_HUA block item. Slot 4 gets fifty GUCAIYUANSHI, slot 5 gets ten emeralds, and slots 6 to
 * 16 are emptied. Every call overwrites whatever those slots held, so repeated calls leave the
 * same layout. The items in slots 1 to 5 follow the order that HenShiGuGuFangZhiZuoProcedure
 * checks in menu slots 0 to 4.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HenShiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for each slot. If the stack exposes no handler, or one
		// that is not IItemHandlerModifiable, that slot's block is skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEN_SHI_GU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot's content outright rather than adding to it, which
			// is why repeated calls do not stack up counts.
			_modHandlerSet.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.Y_YIN_SHI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// XU_YING_HUA is a block, so the stack is built from its item form, just as the menu
			// check compares against its asItem().
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XU_YING_HUA.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// The counts 50 and 10 only set what the slots show. HenShiGuGuFangZhiZuoProcedure
			// compares item types and not counts, so it never enforces these amounts.
			_setstack.setCount(50);
			_modHandlerSet.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Items.EMERALD).copy();
			_setstack.setCount(10);
			_modHandlerSet.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// A stack of air is empty whatever count is set, so this block and the ones through
			// slot 16 clear their slots. An empty slot is also what the menu check accepts as air.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(16, _setstack);
		}
	}
}
