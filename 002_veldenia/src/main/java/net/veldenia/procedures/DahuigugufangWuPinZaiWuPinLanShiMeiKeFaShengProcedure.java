/*
 * Writes a fixed layout into the item handler of a given stack. Slot 0 gets one DADAHUIGU, slots
 * 1-5 get ingredient stacks, and slots 6-16 get empty stacks. Slots 1-5 hold the same five item
 * types, in the same order, that DahuigugufangzhizuoProcedure requires in menu slots 0-4. Each
 * write asks the stack for its handler again and runs only when that handler is modifiable, so a
 * stack without one is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Has a single static procedure and keeps no state.
 */
public class DahuigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's inventory with the recipe contents; slots 6-16 are cleared
	public static void execute(ItemStack itemstack) {
		// Requests the handler with a null context. Writing needs the modifiable interface, and
		// the pattern variable is scoped to this block.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			// Slot 0 holds a single DADAHUIGU. It is the one item here that the crafting check in
			// DahuigugufangzhizuoProcedure does not look for.
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.DADAHUIGU.get()).copy();
			_setstack2.setCount(1);
			// Replaces the old slot content rather than adding to it.
			_setstack.setStackInSlot(0, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.XIAOHUIGU.get()).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(1, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			// The vanilla wooden sword sits in slot 2, one slot later than in the crafting check's
			// menu order.
			ItemStack _setstack2 = new ItemStack(Items.WOODEN_SWORD).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(2, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.SHEXINGU.get()).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(3, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Items.GOLD_INGOT).copy();
			// Slot 4 holds 10 gold ingots. The crafting check matches only the item type, so this
			// count is for display.
			_setstack2.setCount(10);
			_setstack.setStackInSlot(4, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			// CHUI_XIAO_CAO is a block, so its item form is stored, 5 of them in slot 5.
			ItemStack _setstack2 = new ItemStack(VeldeniaModBlocks.CHUI_XIAO_CAO.get()).copy();
			_setstack2.setCount(5);
			_setstack.setStackInSlot(5, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			// An air stack is empty whatever its count, so slots 6-16 end up cleared and lose any
			// earlier content.
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(6, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(7, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(8, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(9, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(10, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(11, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(12, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(13, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(14, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			_setstack.setStackInSlot(15, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
			ItemStack _setstack2 = new ItemStack(Blocks.AIR).copy();
			_setstack2.setCount(1);
			// Slot 16 is the last one written. Any slots beyond it in the handler keep their
			// contents.
			_setstack.setStackInSlot(16, _setstack2);
		}
	}
}
