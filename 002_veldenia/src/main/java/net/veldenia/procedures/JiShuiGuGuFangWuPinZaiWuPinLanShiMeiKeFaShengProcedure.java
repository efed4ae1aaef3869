/*
 * Fills slots 0 to 16 of an item stack's item-handler capability with a fixed set of contents,
 * overwriting whatever each slot held. Slots 0 to 5 get single items. Slots 6 to 11 get multi-item
 * stacks, and slots 12 to 16 are emptied. Nothing is read from the old contents, so repeated calls
 * always leave the same result.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiShuiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every write. If the stack has none, or it is
		// not an IItemHandlerModifiable, that slot is skipped, so with no handler the method
		// changes nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.JI_SHUI_GU.get()).copy());
		// Slots 1 and 3 receive the same item, as do slots 4 and 5, so one item may appear in
		// several separate slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(1, new ItemStack(VeldeniaModItems.SHUI_LAO_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(2, new ItemStack(VeldeniaModItems.HUAN_YING_YUE_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(3, new ItemStack(VeldeniaModItems.SHUI_LAO_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(4, new ItemStack(VeldeniaModItems.SHI_SHUI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(5, new ItemStack(VeldeniaModItems.SHI_SHUI_GU.get()).copy());
		// Slots 6, 7 and 8 take stacks of 20, 10 and 20 of three different items.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(6, new ItemStack(VeldeniaModItems.WANSHOULINGYANGYAN.get(), 20).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(7, new ItemStack(VeldeniaModItems.WANSHANGWANGLANGPI.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(8, new ItemStack(VeldeniaModItems.WANSHOUWANGLINGROU.get(), 20).copy());
		// Slots 9, 10 and 11 each get a full stack of 64 of the same item, giving 192 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		// A stack of air counts as empty, so slots 12 to 16 are cleared rather than filled, and
		// any items they held are discarded.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(12, new ItemStack(Blocks.AIR, 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(13, new ItemStack(Blocks.AIR, 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(14, new ItemStack(Blocks.AIR, 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(15, new ItemStack(Blocks.AIR, 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(16, new ItemStack(Blocks.AIR, 1).copy());
	}
}
