/*
 * Overwrites slots 0 to 16 of the item handler attached to the given stack with a fixed set of
 * contents. Slots 0 to 2 get one each of three mod items, slots 3 and 9 to 11 get 64 GUCAIYUANSHI,
 * slots 4 to 8 get ten each of book, paper and ink sac, and slots 12 to 16 are emptied. Whatever
 * those slots held before is replaced, so repeated calls keep resetting the contents rather than
 * adding to them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ENianGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every slot. If the stack has no handler, or its
		// handler is not modifiable, each step is skipped and the call changes nothing. The
		// handler needs at least 17 slots for every step to have a target.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.E_NIAN_GU_5.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(1, new ItemStack(VeldeniaModItems.SIZHUANENIANGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(2, new ItemStack(VeldeniaModItems.SANZHUANSHEXINGGU.get()).copy());
		// Slot 3 and slots 9 to 11 each get a full stack of 64, which makes four stacks and 256
		// items in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(3, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(4, new ItemStack(Items.BOOK, 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(5, new ItemStack(Items.PAPER, 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(6, new ItemStack(Items.INK_SAC, 10).copy());
		// Slots 7 and 8 repeat the paper and books of slots 5 and 4, which gives 20 paper and 20
		// books overall.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(7, new ItemStack(Items.PAPER, 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(8, new ItemStack(Items.BOOK, 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		// An AIR stack is an empty stack, so slots 12 to 16 end up cleared.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
