/*
 * Writes a fixed layout into the item handler attached to the given stack: one result item, then
 * eight input stacks, then empty slots. Each slot is written by its own block, which looks the
 * capability up again and writes only when the handler is an IItemHandlerModifiable. If the stack
 * has no such handler, the call changes nothing. The inputs in slots 1-8 follow the same order
 * that LanNiaoBingGuanGuGuFangZhiZuoProcedure checks in menu slots 0-7, so the two lists must be
 * changed together.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LanNiaoBingGuanGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's inventory: slot 0 holds the result, slots 1-8 the ingredients, slots 9-16 are cleared
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces whatever the slot held, so calling this again rewrites the same
		// layout instead of adding to it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get()).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(1, _setstack);
		}
		// The crafting check in the other procedure compares only item types, never counts. So the
		// counts written here, 1 for slots 1-3 and 50 for slots 4-8, are not checked there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_REN_GU.get()).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_BING_XIN.get()).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_ihma.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(Items.FEATHER).copy();
			_setstack.setCount(50);
			_ihma.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			// Blocks such as ice and H_HAN_BING_CAO are passed in as ItemLike, so each stack holds
			// the block's item form. That is the same form the crafting check gets through
			// asItem().
			ItemStack _setstack = new ItemStack(Blocks.ICE).copy();
			_setstack.setCount(50);
			_ihma.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.H_HAN_BING_CAO.get()).copy();
			_setstack.setCount(50);
			_ihma.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			// GUCAIYUANSHI appears twice, in slots 4 and 8. This matches the two GUCAIYUANSHI
			// checks in menu slots 3 and 7.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_ihma.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			// A stack built from AIR counts as empty whatever count is set, so slots 9-16 end up
			// empty even though the count is 1.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihma) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihma.setStackInSlot(16, _setstack);
		}
	}
}
