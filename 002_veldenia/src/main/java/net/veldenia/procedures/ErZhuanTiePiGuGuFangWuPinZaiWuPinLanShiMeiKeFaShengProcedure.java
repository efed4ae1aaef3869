/*
 * Overwrites slots 0 to 16 of the given stack's item-handler capability with fixed contents:
 * TIE_PI_GU_2, two single T_TIE_PI_GU, an iron block, 50 GUCAIYUANSHI, 10 TIE_KE_HUA, 10 raw iron
 * and ten empty slots. Slots 1 to 8 hold the items, in the same order, that
 * ErZhuanTiePiGuGuFangZhiZuoProcedure tests for in menu slots 0 to 7, and the last two of those
 * are empty in both. Each call rewrites all seventeen slots, so changes to them last only until
 * the next call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErZhuanTiePiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Every step fetches the capability again and writes only when it is an
	 * IItemHandlerModifiable; otherwise that step does nothing.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one TIE_PI_GU_2. It is the only item here that
		// ErZhuanTiePiGuGuFangZhiZuoProcedure does not test for.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(0, new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy());
		// Slots 1 and 2 get one T_TIE_PI_GU each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(1, new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(2, new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy());
		// The iron block is passed as a block, so the stack holds its block item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(3, new ItemStack(Blocks.IRON_BLOCK).copy());
		// The count is set before the stack is stored, so slot 4 gets 50 GUCAIYUANSHI.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerItemSetSlot.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 6 get 10 TIE_KE_HUA and 10 raw iron, in that order.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.TIE_KE_HUA.get()).copy();
			_setstack.setCount(10);
			_modHandlerItemSetSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = new ItemStack(Items.RAW_IRON).copy();
			_setstack.setCount(10);
			_modHandlerItemSetSlot.setStackInSlot(6, _setstack);
		}
		// AIR gives an empty stack, so slots 7 to 16 are cleared; slots 7 and 8 match the two menu
		// slots that the crafting check needs to be empty.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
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
		// Slot 16 is the highest index written.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
