/*
 * Writes a fixed layout into slots 0 to 16 of the item handler that the given stack exposes
 * through the NeoForge item capability. Each slot is overwritten outright, so its old content is
 * replaced on every call. Slots 12 to 16 are set to an air stack, which is an empty stack. If the
 * stack exposes no modifiable handler, every step is skipped and nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only a static entry point with no state, so calls share nothing beyond the stack's own
 * handler.
 */
public class DongGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again before each write, with a null context. Single-item
		// slots get count 1 from new ItemStack, and copy() keeps that count.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(0, new ItemStack(VeldeniaModItems.DONG_GU_5.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(1, new ItemStack(VeldeniaModItems.DONG_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(2, new ItemStack(VeldeniaModItems.SHIXUGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(3, new ItemStack(VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()).copy());
		// Slot 4 and slots 8 to 11 each get a full stack of 64 GUCAIYUANSHI, which is five stacks
		// and 320 items in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		// Slot 5 takes the block's item form with a count of 5.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(5, new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copyWithCount(5));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(6, new ItemStack(VeldeniaModItems.GU_CAI_BING_XIN.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(7, new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(8, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		// Writing air here, rather than skipping these slots, clears anything already in slots 12
		// to 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(12, Blocks.AIR.asItem().getDefaultInstance());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(13, Blocks.AIR.asItem().getDefaultInstance());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(14, Blocks.AIR.asItem().getDefaultInstance());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(15, Blocks.AIR.asItem().getDefaultInstance());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjnr)
			_modHandlerEntjnr.setStackInSlot(16, Blocks.AIR.asItem().getDefaultInstance());
	}
}
