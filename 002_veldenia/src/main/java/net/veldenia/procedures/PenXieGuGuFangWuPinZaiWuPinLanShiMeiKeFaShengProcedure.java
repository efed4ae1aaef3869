/*
 * Fills the item handler carried by the given stack with a fixed loadout. Slots 0 to 4 each get
 * one item, with slots 2 and 3 both getting XUEQIGU. Slots 5 and 6 get 60 each, and slots 7 to 16
 * are set to an air stack, which Minecraft treats as empty, so those slots are cleared. Each block
 * asks the stack for its item handler capability again and writes only when that handler is
 * modifiable. A stack with no handler, or a read-only one, is left unchanged. Whatever slots 0 to
 * 16 held before is overwritten, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class PenXieGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Indexes 0 through 16 are written, so the handler has to expose at least 17 slots, and any
	 * slot past 16 is left as it was. The null argument is the capability context, which the item
	 * handler capability does not use.
	 */
	public static void execute(ItemStack itemstack) {
		// Each block repeats the lookup and the instanceof test on its own. A missing capability
		// therefore makes every block skip by itself rather than ending the method.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			// A fresh stack is built for each slot, so no two slots share one ItemStack instance.
			// setCount then fixes the amount, since the constructor starts at one.
			ItemStack stack0 = new ItemStack(VeldeniaModItems.PEN_XIE_GU.get()).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(0, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(VeldeniaModItems.TIEXUEGU.get()).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(1, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(2, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(3, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(VeldeniaModItems.XIE_DI_GU.get()).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(4, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			// Slots 5 and 6 are the only ones given more than one item, 60 each.
			ItemStack stack0 = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			stack0.setCount(60);
			_modHandlerSlots.setStackInSlot(5, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack0.setCount(60);
			_modHandlerSlots.setStackInSlot(6, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			// An ItemStack of air reports itself empty whatever its count. setCount(1) still
			// leaves an empty stack, so slots 7 through 16 end up cleared.
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(7, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(8, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(9, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(10, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(11, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(12, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(13, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(14, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(15, stack0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlots) {
			ItemStack stack0 = new ItemStack(Blocks.AIR).copy();
			stack0.setCount(1);
			_modHandlerSlots.setStackInSlot(16, stack0);
		}
	}
}
