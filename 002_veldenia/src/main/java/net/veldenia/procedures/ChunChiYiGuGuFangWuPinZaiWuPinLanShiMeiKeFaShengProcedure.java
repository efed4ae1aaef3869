/*
 * Resets the item's inner inventory to a fixed loadout, filling slots 0 to 11 with set items and
 * counts and emptying slots 12 to 16. Every call overwrites whatever those slots held, so anything
 * moved in or out is replaced each time this runs.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChunChiYiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before each slot write. A stack whose handler is
		// absent or not modifiable fails every instanceof check, so the method then changes
		// nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(0, new ItemStack(VeldeniaModItems.CHUNCHIYIGUGU.get()).copy());
		// Slots 1 and 3 receive the same item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(1, new ItemStack(VeldeniaModItems.RI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(2, new ItemStack(VeldeniaModItems.YICUERJIUGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(3, new ItemStack(VeldeniaModItems.RI_GU.get()).copy());
		// The second constructor argument sets the count: 5 here and in slot 8, and 64 in slots 7,
		// 9, 10 and 11. Stacks built without one hold 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(4, new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get(), 5).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(5, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(6, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_3.get()).copy());
		// Slot 7 is filled from a block registry entry rather than an item one, so the stack holds
		// that block's item form.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(7, new ItemStack(VeldeniaModBlocks.NILVHUA.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(8, new ItemStack(VeldeniaModItems.SHE_DU_5.get(), 5).copy());
		// Slots 9, 10 and 11 each hold 64 of the same item, 192 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		// An air ItemStack counts as empty, so slots 12 to 16 are cleared rather than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
