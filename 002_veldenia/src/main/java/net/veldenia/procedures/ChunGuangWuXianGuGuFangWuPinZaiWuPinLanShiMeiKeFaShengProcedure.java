/*
 * Fills slots 0 to 16 of the stack's item-handler capability with fixed contents, replacing
 * whatever each slot held. Each slot write queries the capability again and is skipped if the
 * handler is absent or not modifiable. Slots 12 to 16 receive air stacks, so they end up cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChunGuangWuXianGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 holds a single CHUN_GUANG_WU_XIAN_GU; setStackInSlot overwrites rather than
		// merges, so running this again resets the slot to exactly one item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(0, setstackVar);
		}
		// Slots 1 to 3 each get one LIAO_GUANG_GU, three in total, as separate one-item stacks
		// rather than one stack of three.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.LIAO_GUANG_GU.get()).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(1, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.LIAO_GUANG_GU.get()).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(2, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.LIAO_GUANG_GU.get()).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(3, setstackVar);
		}
		// Slots 4 and 5 each get one LVYAOGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.LVYAOGU.get()).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(4, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.LVYAOGU.get()).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(5, setstackVar);
		}
		// Slots 6 and 7 hold 20 WANSHOUWANGLINGROU each, 40 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.WANSHOUWANGLINGROU.get()).copy();
			setstackVar.setCount(20);
			_modHandler.setStackInSlot(6, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.WANSHOUWANGLINGROU.get()).copy();
			setstackVar.setCount(20);
			_modHandler.setStackInSlot(7, setstackVar);
		}
		// Slot 8 holds 5 SHOUHUANGLINGROU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.SHOUHUANGLINGROU.get()).copy();
			setstackVar.setCount(5);
			_modHandler.setStackInSlot(8, setstackVar);
		}
		// Slots 9 to 11 hold 64 GUCAIYUANSHI each, 192 in total; the count is set directly, with
		// no check against the item's stack limit.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			setstackVar.setCount(64);
			_modHandler.setStackInSlot(9, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			setstackVar.setCount(64);
			_modHandler.setStackInSlot(10, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			setstackVar.setCount(64);
			_modHandler.setStackInSlot(11, setstackVar);
		}
		// An air stack counts as empty whatever its count, so setting count 1 still leaves slots
		// 12 to 16 empty and wipes anything stored there before.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(Blocks.AIR).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(12, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(Blocks.AIR).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(13, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(Blocks.AIR).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(14, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(Blocks.AIR).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(15, setstackVar);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack setstackVar = new ItemStack(Blocks.AIR).copy();
			setstackVar.setCount(1);
			_modHandler.setStackInSlot(16, setstackVar);
		}
	}
}
