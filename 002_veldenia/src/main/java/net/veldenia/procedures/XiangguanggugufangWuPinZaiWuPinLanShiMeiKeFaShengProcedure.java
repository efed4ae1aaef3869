/*
 * Fills the item handler carried inside a given item stack with a fixed layout: one XINGGUANGGU in
 * slot 0, ten XINGXINGSHI in slot 1, ten glowstone dust in slot 2, thirty GUCAIYUANSHI in slot 3,
 * and air in slots 4 through 16. Each slot is written by its own block, and each block asks the
 * stack for its item-handler capability again, so nothing is cached between writes. If the stack
 * has no such capability, or the handler is not modifiable, every block is skipped and the stack
 * is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XiangguanggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Every write uses setStackInSlot, which replaces a slot's contents rather than adding to
	 * them, so calling this twice leaves the same contents as calling it once. Indices run from 0
	 * to 16, seventeen slots in all.
	 */
	public static void execute(ItemStack itemstack) {
		
		// The pattern match both tests for a modifiable handler and binds it. A read-only handler
		// fails the instanceof, so this slot is not written.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINGGUANGGU.get()).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			// Slots 1 to 3 here hold the same three item types, in the same order, that
			// XiangguanggugufangzhizuoProcedure requires in menu slots 0 to 2.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINGXINGSHI.get()).copy();
			_setstack.setCount(10);
			slotHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Items.GLOWSTONE_DUST).copy();
			_setstack.setCount(10);
			slotHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(30);
			slotHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			// A stack of air is an empty stack, so this block and the ones after it clear slots 4
			// through 16. The count of one does not make these stacks non-empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slotHandler) {
			
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			slotHandler.setStackInSlot(16, _setstack);
		}
	}
}
