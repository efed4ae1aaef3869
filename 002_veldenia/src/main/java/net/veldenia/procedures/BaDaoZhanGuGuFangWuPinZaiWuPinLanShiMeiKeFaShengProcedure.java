/*
 * Fills the item-handler slots of the given stack with a fixed layout: slot 0 gets one
 * BA_DAO_ZHAN_GU, slots 1 and 3 get 64 iron ingots, slot 2 gets 64 gold ingots, slots 4, 7 and 8
 * get 64 GUCAIYUANSHI, slot 5 gets one SHAN_GUANG_GU, and slot 6 gets 16 iron blocks. Slots 9 to
 * 16 receive an air stack, which counts as empty, so whatever they held is cleared. Each slot is
 * written by its own block that looks up the capability again, and a block does nothing when the
 * stack exposes no modifiable handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BaDaoZhanGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The pattern match both checks that the handler can be written slot by slot and binds it.
		// A stack with no item handler, or with a read-only one, fails the test here and in every
		// block below, so the call then changes nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			// The count is set explicitly after creation, so the slot always receives exactly one
			// item, whatever count the constructor starts with.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU.get()).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			// Slots 1 and 3 each end up with a full stack of 64 iron ingots, so 128 ingots are
			// placed in the handler.
			ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
			_setstack.setCount(64);
			capItemHandlerModifiableSetStack.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Items.GOLD_INGOT).copy();
			_setstack.setCount(64);
			capItemHandlerModifiableSetStack.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
			_setstack.setCount(64);
			capItemHandlerModifiableSetStack.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capItemHandlerModifiableSetStack.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAN_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			// Iron blocks go in at 16 rather than 64, unlike the other bulk slots.
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(16);
			capItemHandlerModifiableSetStack.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capItemHandlerModifiableSetStack.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capItemHandlerModifiableSetStack.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			// An air stack is empty no matter what count is set on it, so this and the seven
			// blocks that follow empty slots 9 through 16 and put no item in them.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandlerModifiableSetStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capItemHandlerModifiableSetStack.setStackInSlot(16, _setstack);
		}
	}
}
