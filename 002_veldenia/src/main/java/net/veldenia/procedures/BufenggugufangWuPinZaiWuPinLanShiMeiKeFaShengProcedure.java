/*
 * Overwrites the first seventeen slots of the item handler held by a given stack with fixed
 * contents. Slots 0 to 4 get one BUFENGGU, one QING_FENG_LUN_GU, ten MA_TI_CAO, one shulker box
 * and sixty-four GUCAIYUANSHI, and slots 5 to 16 get empty stacks. Each slot write looks up the
 * stack's item handler capability again and runs only when that handler is an
 * IItemHandlerModifiable, so a stack without such a handler is left untouched. Whatever the slots
 * held before is replaced rather than merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BufenggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The given stack changes only through its handler. The null capability context asks for the
	 * handler with no side or other context. Every slot is set outright, so calling this twice
	 * leaves the same contents as calling it once.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BUFENGGU.get()).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.MA_TI_CAO.get()).copy();
			// A block can be passed to the ItemStack constructor because blocks are ItemLike, so
			// this slot holds ten of the block's item form.
			_setstack.setCount(10);
			capGen.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			// A newly built shulker box stack carries no components, so this item holds no
			// contents of its own.
			ItemStack _setstack = new ItemStack(Blocks.SHULKER_BOX).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Sixty-four is the largest count this method places in any slot.
			_setstack.setCount(64);
			capGen.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			// A stack of air always counts as empty whatever its count, so the count of 1 has no
			// effect and slots 5 to 16 end up cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capGen) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capGen.setStackInSlot(16, _setstack);
		}
	}
}
