/*
 * Writes a fixed layout into the item handler exposed by the given stack. Slot 0 gets one
 * CHOU_PI_GU, and slots 1 to 4 get one CHOU_YING_CAO, one fermented spider eye, ten GUCAIYUANSHI
 * and five LAN_DU_CAO. Slots 5 to 16 are emptied. The ingredients in slots 1 to 4 come in the same
 * order that ChouPiGuGuFangZhiZuoProcedure checks in menu slots 0 to 3. Each write looks the
 * capability up again and is skipped when the stack has no modifiable item handler, so a stack
 * without one is left unchanged.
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
 * Holds a single static method and keeps no state between calls, so repeated calls rewrite the
 * same contents.
 */
public class ChouPiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Indices 0 to 16 are written in order, so the stack's handler needs at least 17 slots for
	 * every write to land.
	 */
	public static void execute(ItemStack itemstack) {
		// A null context asks for the item's handler with no extra context, and the instanceof
		// test also rejects a null result.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			// The new stack is copied before use, and its count is then set explicitly to 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHOU_PI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.CHOU_YING_CAO.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Items.FERMENTED_SPIDER_EYE).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			// Slot 3 is the only one given ten items and slot 4 gets five; every other filled slot
			// holds one.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(10);
			_modHandlerSlot.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.LAN_DU_CAO.get()).copy();
			_setstack.setCount(5);
			_modHandlerSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			// A stack of air is empty whatever count is set, so slots 5 to 16 end up empty even if
			// they held something before.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot.setStackInSlot(16, _setstack);
		}
	}
}
