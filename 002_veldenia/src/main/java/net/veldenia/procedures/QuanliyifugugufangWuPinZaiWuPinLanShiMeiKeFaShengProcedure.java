/*
 * Rewrites the inventory stored inside an item stack to a fixed layout. Slots 0 to 8 get set
 * stacks of mod items, and slots 9 to 16 are emptied. Each slot step looks up the stack's item
 * handler capability again and writes only if it is an IItemHandlerModifiable, so a stack without
 * one is left untouched. Every call overwrites what the slots held instead of adding to their
 * counts. The items in slots 1 to 8, in order, are the same ones QuanliyifugugufangzhzuoProcedure
 * checks in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QuanliyifugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Nothing is read from the slots first, so earlier contents and counts are lost on each call.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// Slot 0 gets one QUAN_LI_YI_FU_GU, an item the menu check in
			// QuanliyifugugufangzhzuoProcedure does not look for.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				// Each slot is given its own new stack, so no two slots share one stack object.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QUAN_LI_YI_FU_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(0, _setstack);
			}
		}
		{
			// Slots 1 and 2 each receive one GONGBEIGU, which makes two in all.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(2, _setstack);
			}
		}
		{
			// Slot 3 holds ten GUCAIKONGQIAO, the only stack here with a count of ten.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get()).copy();
				_setstack.setCount(10);
				_modHandlerEntjava.setStackInSlot(3, _setstack);
			}
		}
		{
			// Slot 4 and slot 8 each get fifty GUCAIYUANSHI. setCount is applied after
			// construction because the constructor makes a stack of one.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_modHandlerEntjava.setStackInSlot(4, _setstack);
			}
		}
		{
			// Slots 5 to 7 each hold a single different item.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIONG_HAO_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(5, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUA_SHI_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(7, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_modHandlerEntjava.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				// Slots 9 to 16 get a stack built from air, which counts as empty even after
				// setCount(1). These steps therefore clear the slots instead of placing anything.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(12, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(13, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(14, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(15, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjava.setStackInSlot(16, _setstack);
			}
		}
	}
}
