/*
 * Fills the item handler attached to a given item stack with a fixed layout across seventeen
 * slots. Slot 0 gets one BING_REN_GU. Slots 1–5 get H_HAN_BING_CAO, ice, a diamond sword,
 * GUCAIYUANSHI and H_HAN_BING_CAO again, the same item types in the same order as menu slots 0–4
 * checked by BingRenGuGuFangZhiZuoProcedure. Slots 6–16 are cleared. Every write replaces whatever
 * the slot held before, and each one looks up the capability anew.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BingRenGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Every write sits behind this IItemHandlerModifiable test, so a stack with no item
		// handler, or only a read-only one, is left unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_REN_GU.get()).copy();
			// Counts are set explicitly: 1 here, 15 in slots 1 and 5, 10 for ice, 1 for the sword
			// and 30 for GUCAIYUANSHI.
			_setstack.setCount(1);
			// Slot indexes are written directly, so the handler needs at least 17 slots to take
			// indexes 0 through 16.
			_modHandlerEntjdyx.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			// The same block item appears again in slot 5 with the same count of 15, in step with
			// menu slot 4 of the crafting check.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.H_HAN_BING_CAO.get()).copy();
			_setstack.setCount(15);
			_modHandlerEntjdyx.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			// Blocks.ICE is turned into its item form by the ItemStack constructor.
			ItemStack _setstack = new ItemStack(Blocks.ICE).copy();
			_setstack.setCount(10);
			_modHandlerEntjdyx.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			// A single diamond sword, matching menu slot 2 of the crafting check.
			ItemStack _setstack = new ItemStack(Items.DIAMOND_SWORD).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(30);
			_modHandlerEntjdyx.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.H_HAN_BING_CAO.get()).copy();
			_setstack.setCount(15);
			_modHandlerEntjdyx.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			// A stack of air is empty whatever its count, so setCount(1) leaves it empty and this
			// write clears slot 6. The same holds for each write through slot 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(15, _setstack);
		}
		// Last write: slot 16 is the highest index touched, so any slots above it keep their
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdyx) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjdyx.setStackInSlot(16, _setstack);
		}
	}
}
