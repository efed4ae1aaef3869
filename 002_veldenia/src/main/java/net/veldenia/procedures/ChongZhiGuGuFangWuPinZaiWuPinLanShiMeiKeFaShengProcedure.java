/*
 * Resets the item handler held inside the given stack to a fixed layout in slots 0 to 16. One
 * charm-type item goes in slot 0, three single SHI_PI_GU in slots 1 to 3, and full stacks of
 * materials in slots 4 to 7. Slots 8 to 16 are emptied. Each slot write is independent, and none
 * depends on the others succeeding.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChongZhiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Works on the stack's own item handler capability rather than on a world inventory. The
	 * handler must expose at least 17 slots, because indices 0 to 16 are written directly.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// Slot 0 gets a single CHONG_ZHI_GU. setStackInSlot replaces whatever was there rather
			// than merging, so calling this again resets the layout instead of adding to it.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHONG_ZHI_GU.get()).copy();
			_setstack.setCount(1);
			// The capability lookup is repeated for every slot. If the stack has no handler, or
			// one that is not IItemHandlerModifiable, that write is skipped silently and nothing
			// reports it.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(0, _setstack);
			}
		}
		{
			// Slots 1 to 3 each get one SHI_PI_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(1, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(2, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(3, _setstack);
			}
		}
		{
			// Slots 4 and 7 both get 64 spider eyes, with 64 coal in slot 5 and 64 GUCAIYUANSHI in
			// slot 6 between them.
			ItemStack _setstack = new ItemStack(Items.SPIDER_EYE).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(4, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Items.COAL).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(5, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(6, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Items.SPIDER_EYE).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(7, _setstack);
			}
		}
		{
			// An air stack counts as empty whatever its count, so slots 8 to 16 end up cleared,
			// including anything placed there earlier.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(8, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(9, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(10, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(11, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(12, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(13, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(14, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(15, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
				handler.setStackInSlot(16, _setstack);
			}
		}
	}
}
