/*
 * Overwrites slots 0 to 16 of the stack's item handler with a fixed layout on every call, so any
 * change made to those slots is replaced the next time this runs. Slot 0 gets one
 * SI_WEI_JIU_CHONG, slots 1 to 7 hold the ingredient items, and slots 8 to 16 are emptied. Each
 * write looks up the capability again and is skipped when the stack has no modifiable item
 * handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SiWeiJiuChongGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes only the stack, with no player or level involved, so the resulting layout depends on
	 * nothing else.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(0, new ItemStack(VeldeniaModItems.SI_WEI_JIU_CHONG.get()).copy());
		// Slots 1 to 7 hold JIU_CHONG, JIU_CHONG, GUCAIYUANSHI, SUAN_JIU, TIAN_JIU, KUJIU and
		// LLAJIU. These are the same items in the same order that
		// SiWeiJiuChongGuFangZhiZuoProcedure requires in menu slots 0 to 6.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(1, new ItemStack(VeldeniaModItems.JIU_CHONG.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(2, new ItemStack(VeldeniaModItems.JIU_CHONG.get()).copy());
		// A stack built with new ItemStack starts at count 1, which is why the single items above
		// need no setCount while this one is raised to 60.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(60);
			_modHandlerItemSetSlot.setStackInSlot(3, _setstack);
		}
		// Slots 4 to 7 each get ten of one item. Each stack is built separately, so no two slots
		// share a stack instance.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUAN_JIU.get()).copy();
			_setstack.setCount(10);
			_modHandlerItemSetSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIAN_JIU.get()).copy();
			_setstack.setCount(10);
			_modHandlerItemSetSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.KUJIU.get()).copy();
			_setstack.setCount(10);
			_modHandlerItemSetSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LLAJIU.get()).copy();
			_setstack.setCount(10);
			_modHandlerItemSetSlot.setStackInSlot(7, _setstack);
		}
		// An ItemStack of air is empty, so this write and the following ones up to slot 16 clear
		// whatever each slot held instead of storing an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
