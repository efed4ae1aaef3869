/*
 * Fills a 17-slot item handler attached to the given stack with a fixed layout. Slot 0 gets one
 * YU_XIONG_GU_3, slots 1 to 8 get ingredient stacks, and slots 9 to 16 are emptied. Each slot
 * write is its own block that fetches the ITEM capability again and writes only when the handler
 * is an IItemHandlerModifiable, so a stack without such a handler is left unchanged. The items in
 * slots 1 to 8 follow the same order as the item types SanzhuanyuxionggugufangzhizuoProcedure
 * tests in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuanyuxionggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Every call overwrites slots 0 to 16 whatever they held, so calling it again gives the same
	 * contents rather than adding to them.
	 */
	public static void execute(ItemStack itemstack) {
		// The item handler capability for stacks takes a Void context, so null is the only value
		// passed here.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU_3.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU_2.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU_2.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU_2.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// Slots 4 to 8 are the only ones with counts above one: 50 here, 40 in slot 5 and 10
			// in each of slots 6 to 8.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			inv.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(40);
			inv.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// Slots 6 and 8 both receive QIANSHOUWANGXIONGYAN, matching the crafting check that
			// expects that same item in menu slots 5 and 7.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGXIONGYAN.get()).copy();
			_setstack.setCount(10);
			inv.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIAN_SHOUWANGXIONGPI.get()).copy();
			_setstack.setCount(10);
			inv.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGXIONGYAN.get()).copy();
			_setstack.setCount(10);
			inv.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// An ItemStack of AIR counts as empty whatever count is set on it, so this block and
			// the seven after it clear slots 9 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(16, _setstack);
		}
	}
}
