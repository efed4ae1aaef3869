/*
 * Overwrites slots 0 through 16 of the item-handler capability that belongs to an item stack,
 * using a fixed set of stacks, so that the stack's container ends up with this exact layout
 * whatever it held before. Slots 0–8 receive set items, most of them in full stacks of 64, and
 * slots 9–16 are cleared. Nothing is returned and nothing outside the stack is touched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuangbufanggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The capability is looked up again before every slot. Each write is skipped on its own when
	 * the handler is absent or is not an IItemHandlerModifiable, so a stack without a modifiable
	 * handler passes through unchanged.
	 */
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces the slot outright rather than merging into it, so anything
		// previously in slot 0 is discarded.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(0, (new ItemStack(VeldeniaModItems.SANZHUANBUFENGGU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(1, (new ItemStack(VeldeniaModItems.BUFENGGU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.MA_TI_CAO.get())).copy();
			// A stack built with the one-argument constructor holds a count of 1. setCount raises
			// it to 64 here and in slots 4, 6, 7 and 8.
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(3, (new ItemStack(Blocks.SHULKER_BOX)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYIQIFENG.get())).copy();
			// Slot 5 is the only filled slot whose count is neither 1 nor 64: it holds 10.
			_setstack.setCount(10);
			_modHandlerItemSetSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Items.BREEZE_ROD)).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(8, _setstack);
		}
		// An ItemStack of air is empty, so this write and the seven after it empty slots 9 through
		// 16 and drop whatever those slots held.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(9, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(10, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(11, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(12, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(13, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(14, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(15, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(16, (new ItemStack(Blocks.AIR)).copy());
	}
}
