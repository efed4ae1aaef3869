/*
 * Overwrites the item handler attached to the given stack with a fixed layout. Slots 0 to 8 get
 * single items from the YU_SHOU_LING_GU family, slots 9 to 11 get 64 GUCAIYUANSHI each, and slots
 * 12 to 16 are emptied. Each slot is written in its own block that looks up the capability again.
 * If the stack exposes no modifiable handler, nothing changes. Earlier contents of these slots are
 * replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanyushoulinggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes no player or world, so the caller decides when the stack is refilled. Calling it again
	 * resets the same seventeen slots to the same contents.
	 */
	public static void execute(ItemStack itemstack) {
		// setStackInSlot needs IItemHandlerModifiable. A handler that only implements IItemHandler
		// fails this check, and the slot is left unwritten.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			// new ItemStack already holds one item, so the copy and setCount(1) leave a single
			// YU_SHOU_LING_GU_4 in slot 0.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(0, _setstack);
		}
		// Slots 1 to 3 each receive one YU_SHOU_LING_GU_3.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(3, _setstack);
		}
		// Slots 4 to 6 each receive one YU_SHOU_LING_GU_2.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(6, _setstack);
		}
		// Slots 7 and 8 each receive one YU_SHOU_LING_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(8, _setstack);
		}
		// Slots 9 to 11 hold the bulk material at 64 each, 192 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// The count is set directly, so it is not limited by the handler's insert rules as
			// insertItem would be.
			_setstack.setCount(64);
			_modHandlerSlot0.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot0.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot0.setStackInSlot(11, _setstack);
		}
		// Slots 12 to 16 are cleared rather than filled, which removes anything a player had
		// placed there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			// An ItemStack of air counts as empty whatever its count, so setting count 1 still
			// leaves the slot empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written, so any slot past 16 in the handler keeps its contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(16, _setstack);
		}
	}
}
