/*
 * Overwrites slots 0 to 16 of the item's own item handler with a fixed layout. Slot 0 gets
 * SHUI_JI_GU, slots 1 to 8 get the same eight materials, in the same order, that
 * ShuiJiGuGuFangZhiZuoProcedure checks in menu slots 0 to 7, and slots 9 to 16 are emptied.
 * Nothing is read first, so anything a player put in or took out of these slots is put back on the
 * next call. The capability is looked up again for every slot, and each write is skipped when the
 * handler is missing or not modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

//每刻向该物品的物品栏填入配方材料
public class ShuiJiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slots 0 to 3 and slot 5 each hold a single item.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity0))
			_modHandlerEntity0.setStackInSlot(0, new ItemStack(VeldeniaModItems.SHUI_JI_GU.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity1))
			_modHandlerEntity1.setStackInSlot(1, new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity2))
			_modHandlerEntity2.setStackInSlot(2, new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity3))
			_modHandlerEntity3.setStackInSlot(3, new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy());
		// Slots 4 and 8 both hold 50 GUCAIYUANSHI, so this material appears twice in the layout
		// with the same count.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity4))
			_modHandlerEntity4.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(50));
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity5))
			_modHandlerEntity5.setStackInSlot(5, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		// SHANGYOUHUA and DUANLANGHUA are blocks, so their stacks are built from the block's item,
		// 10 of each.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity6))
			_modHandlerEntity6.setStackInSlot(6, new ItemStack(VeldeniaModBlocks.SHANGYOUHUA.get()).copyWithCount(10));
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity7))
			_modHandlerEntity7.setStackInSlot(7, new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copyWithCount(10));
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity8))
			_modHandlerEntity8.setStackInSlot(8, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(50));
		// Slots 9 to 16 are set to empty stacks on every call, so nothing placed there stays.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity9))
			_modHandlerEntity9.setStackInSlot(9, ItemStack.EMPTY.copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity10))
			_modHandlerEntity10.setStackInSlot(10, ItemStack.EMPTY.copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity11))
			_modHandlerEntity11.setStackInSlot(11, ItemStack.EMPTY.copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity12))
			_modHandlerEntity12.setStackInSlot(12, ItemStack.EMPTY.copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity13))
			_modHandlerEntity13.setStackInSlot(13, ItemStack.EMPTY.copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity14))
			_modHandlerEntity14.setStackInSlot(14, ItemStack.EMPTY.copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity15))
			_modHandlerEntity15.setStackInSlot(15, ItemStack.EMPTY.copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity16))
			_modHandlerEntity16.setStackInSlot(16, ItemStack.EMPTY.copy());
	}
}
