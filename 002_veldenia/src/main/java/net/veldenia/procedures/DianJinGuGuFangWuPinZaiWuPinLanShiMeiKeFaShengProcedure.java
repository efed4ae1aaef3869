/*
 * Fills slots 0 to 16 of the item's own inventory capability with a fixed layout. Slot 0 gets one
 * DIAN_JIN_GU and slots 1 to 3 get 64 gold blocks each. Slot 4 gets 64 JIN_ZAN_CAO, slots 5 and 6
 * one HUANGJINGU each, and slots 7 and 8 one JIN_ZHEN_GU each. Slots 9 to 11 get 64 GUCAIYUANSHI
 * each, and slots 12 to 16 get empty stacks. Whatever those slots held before is overwritten, not
 * merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DianJinGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The capability is looked up again before each slot write; if the stack exposes none, or one
	 * that is not IItemHandlerModifiable, that write is skipped.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 receives a count of 1, the default of a new ItemStack; only slots given an
		// explicit setCount hold 64.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(0, new ItemStack(VeldeniaModItems.DIAN_JIN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia) {
			ItemStack _setstack = new ItemStack(Blocks.GOLD_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerEntjia.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia) {
			ItemStack _setstack = new ItemStack(Blocks.GOLD_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerEntjia.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia) {
			ItemStack _setstack = new ItemStack(Blocks.GOLD_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerEntjia.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia) {
			// Slot 4 takes the item form of the JIN_ZAN_CAO block, built from the registered block
			// rather than an item entry.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.JIN_ZAN_CAO.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjia.setStackInSlot(4, _setstack);
		}
		// Slots 5 to 8 hold single items, two of each kind.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(5, new ItemStack(VeldeniaModItems.HUANGJINGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(6, new ItemStack(VeldeniaModItems.HUANGJINGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(7, new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(8, new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia) {
			// Slots 9 to 11 each get a full 64-count stack, the same pattern as the gold blocks in
			// slots 1 to 3.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjia.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjia.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjia.setStackInSlot(11, _setstack);
		}
		// An ItemStack of AIR is the empty stack, so slots 12 to 16 are cleared rather than
		// filled, and any items there are discarded.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjia)
			_modHandlerEntjia.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
