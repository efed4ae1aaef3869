/*
 * Overwrites slots 0 to 16 of the item's item-handler capability with a fixed set of stacks,
 * replacing whatever those slots held before. Each write asks for the capability again and only
 * goes ahead when the handler is an IItemHandlerModifiable. Since every check is the same query, a
 * stack without such a handler is left untouched, and one with it gets the whole layout. Slots 0
 * to 8 get the set items, with counts from 1 to 40. Slots 9 to 11 get full stacks of
 * SIZHUANYUANQI. Slots 12 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuanqiGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Single stacks go in slots 0 to 3: one YUANQIGU_5, YUANQI_GU_4 in both slot 1 and slot 2,
		// and one HU_GU_3.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(0, new ItemStack(VeldeniaModItems.YUANQIGU_5.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(1, new ItemStack(VeldeniaModItems.YUANQI_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(2, new ItemStack(VeldeniaModItems.YUANQI_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(3, new ItemStack(VeldeniaModItems.HU_GU_3.get()).copy());
		// From here on the stacks carry counts: 5 HEYU_4 and 10 HEYU_3.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(4, new ItemStack(VeldeniaModItems.HEYU_4.get(), 5).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(5, new ItemStack(VeldeniaModItems.HEYU_3.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(6, new ItemStack(VeldeniaModItems.WUZHUANYUANQI.get(), 10).copy());
		// SIZHUANYUANQI appears in four slots. Slot 7 holds 20 and slots 9 to 11 hold 64 each, so
		// 20 + 3 × 64 = 212 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(7, new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get(), 20).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(8, new ItemStack(VeldeniaModItems.SANZHUANYUANQI.get(), 40).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(9, new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(10, new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(11, new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get(), 64).copy());
		// The stacks built from Blocks.AIR are empty, so these five writes clear slots 12 to 16
		// rather than fill them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack)
			_setstack.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
