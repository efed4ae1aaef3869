/*
 * Rewrites the item handler carried by an item stack into one fixed layout on each call. Slot 0
 * gets one HUGUGU, slots 1 to 3 one GU_ZHU_GU each, and slot 4 sixty-four GUCAIYUANSHI. Slots 5
 * and 6 get ten BAISHOUWANGHUGU and ten BAISHOUWANGHUYA, and slots 7 to 16 are cleared. Each write
 * looks the capability up again and is skipped when the stack has no modifiable item handler, so
 * such a stack is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HugugufangzhizuoWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces the slot outright, so anything there before is dropped, not
		// merged. A fresh ItemStack already has a count of 1, which is why this slot needs no
		// setCount.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(0, new ItemStack((VeldeniaModItems.HUGUGU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava1) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GU_ZHU_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjava1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava2) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GU_ZHU_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjava2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava3) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GU_ZHU_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntjava3.setStackInSlot(3, _setstack);
		}
		// Because the count is written, not added, a later call restores it whatever was taken out
		// in between: a slot drained to 10 is back at 64 after the next call.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava4) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerEntjava4.setStackInSlot(4, _setstack);
		}
		// This slot and the next are pinned to 10 in the same way.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava5) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.BAISHOUWANGHUGU.get())).copy();
			_setstack.setCount(10);
			_modHandlerEntjava5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava6) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.BAISHOUWANGHUYA.get())).copy();
			_setstack.setCount(10);
			_modHandlerEntjava6.setStackInSlot(6, _setstack);
		}
		// A stack built from AIR is empty whatever count is set, so this write and each following
		// one up to slot 16 clears its slot instead of storing an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava7) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava8) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written, and any slots beyond it are left as they are.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava16.setStackInSlot(16, _setstack);
		}
	}
}
