/*
 * Writes a fixed layout into the item-handler capability of the given stack. Slot 0 gets one
 * HUANG_LUO_TIAN_NIU_GU, slots 1-5 get beef, GUCAIYUANSHI, leather, MA_TI_CAO and beef, and slots
 * 6-16 get air, which is an empty stack. Each write fetches the capability again and writes only
 * when it is an IItemHandlerModifiable, so a stack without one is left unchanged. Every call
 * overwrites the same slots, so repeated calls give the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuangLuoTianNiuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up with a null context, and indices up to 16 assume the handler
		// has at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(0, new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get(), 1).copy());
		// Slots 1-5 follow the item order that HuangLuoTianNiuGuGuFangZhiZuoProcedure checks in
		// menu slots 0-4. The counts here (5, 20, 5, 5, 5) are not checked there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(1, new ItemStack(Items.BEEF, 5).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(2, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 20).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(3, new ItemStack(Items.LEATHER, 5).copy());
		// MA_TI_CAO is a block, so this stack holds the block's item form.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(4, new ItemStack(VeldeniaModBlocks.MA_TI_CAO.get(), 5).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(5, new ItemStack(Items.BEEF, 5).copy());
		// Writing air clears slots 6-16, so anything placed there before is discarded.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the last slot written, and any slot above it keeps its contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjw)
			_modHandlerEntjw.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
