/*
 * Fills the item handler stored on an item stack with a fixed loadout: one each of eight different
 * items in slots 0 to 2 and 4 to 8, full stacks of 64 of one material in slots 3 and 9 to 11, and
 * empty stacks in slots 12 to 16. Each slot write is its own block that looks the capability up
 * again. Every write replaces whatever the slot held, so running this again resets the contents
 * rather than adding to them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChixinjinwengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The null context asks for the item's general handler; a stack without a modifiable
		// handler skips this and every later block, and is left unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHIXINJINWEIGU.get()).copy();
			_setstack.setCount(1);
			// Indices run from 0 to 16, so the handler is expected to expose at least 17 slots.
			_slotted.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QUAN_LI_YI_FU_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// The count of 64 is set directly, with no merging into what the slot held before.
			_setstack.setCount(64);
			_slotted.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// Slots 9 to 11 repeat the slot 3 stack, giving four stacks of 64, or 256 of this
			// material in all.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotted.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotted.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotted.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			// An air stack is empty whatever its count, so setCount(1) leaves it empty and these
			// five writes clear slots 12 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotted.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Last write; any slots from 17 upward are left as they were.
			_slotted.setStackInSlot(16, _setstack);
		}
	}
}
