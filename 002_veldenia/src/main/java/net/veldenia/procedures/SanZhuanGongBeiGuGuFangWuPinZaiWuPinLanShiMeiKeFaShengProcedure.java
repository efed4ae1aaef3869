/*
 * Fills slots 0 to 16 of the item handler attached to the given stack with a fixed layout. Slot 0
 * gets one GONG_BEI_GU_3, slots 1, 2, 3 and 5 get one GONGBEIGU each, and slot 4 gets 64
 * GUCAIYUANSHI. Slots 6 to 8 get ten diamonds, emeralds and end crystals, and slots 9 to 16 are
 * emptied. Each write fetches the capability again and runs only if it is an
 * IItemHandlerModifiable, so a stack without such a handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanZhuanGongBeiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Overwrites whatever the slots held before, with no merging of counts. Calling it twice gives
	 * the same contents as calling it once.
	 */
	public static void execute(ItemStack itemstack) {
		// Each of these checks passes or fails on its own. A handler found here gets slot 0 set
		// even if a later lookup returns nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(0, new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(1, new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(2, new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(3, new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(5, new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(6, new ItemStack(Items.DIAMOND, 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(7, new ItemStack(Items.EMERALD, 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(8, new ItemStack(Items.END_CRYSTAL, 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotted)
			_slotted.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
