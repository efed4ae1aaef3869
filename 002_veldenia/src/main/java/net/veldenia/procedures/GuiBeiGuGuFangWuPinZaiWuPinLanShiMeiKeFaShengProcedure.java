/*
 * Fills the item-handler inventory of the given stack with a fixed set of contents: slots 0 to 6
 * get specific items and slots 7 to 16 are cleared. Each slot is written with setStackInSlot,
 * replacing whatever it held, so calling this again restores the same layout. If the stack exposes
 * no modifiable item handler, nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuiBeiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Every write looks the capability up again and is skipped on its own when the result is
		// not an IItemHandlerModifiable; the writes use indices 0 to 16, so the handler is
		// expected to have 17 slots.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			// Slots 0 to 3 each receive a single item: BEI_JIA_GU, YU_LIN_GU, SHOU_PI_GU and a
			// vanilla turtle scute.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BEI_JIA_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LIN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOU_PI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Items.TURTLE_SCUTE).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			// Besides slot 6, this is the only slot that gets more than one item: 50 GUCAIYUANSHI
			// here and 10 DUANLANGHUA below.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			// Slot 5 holds one vanilla turtle helmet.
			ItemStack _setstack = new ItemStack(Items.TURTLE_HELMET).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			// DUANLANGHUA is taken from the block registry and stored as its block item, 10 in one
			// stack.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
			_setstack.setCount(10);
			_modHandler.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			// A stack of air is empty whatever count is set, so slots 7 to 16 end up empty,
			// dropping anything left in them before.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(11, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(15, _setstack);
		}
		// The last write goes to slot 16, the highest index touched, so any slot above it keeps
		// its contents.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(16, _setstack);
		}
	}
}
