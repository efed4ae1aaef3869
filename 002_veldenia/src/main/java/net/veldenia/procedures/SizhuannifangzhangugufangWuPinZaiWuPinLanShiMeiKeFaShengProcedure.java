/*
 * Overwrites slots 0 to 16 of the stack's own item-handler capability with a fixed loadout. Slots
 * 0 to 11 get set items, and slots 12 to 16 are emptied. Before each write the capability is
 * looked up again, and that write is skipped when the handler is missing or not modifiable. No
 * world or entity is needed, and a stack without such a handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuannifangzhangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each write replaces whatever the slot held, so earlier contents of slots 0 to 16 are lost,
	 * while slots past 16 are not touched.
	 */
	public static void execute(ItemStack itemstack) {
		// The null argument queries the capability without a side, and copy() here yields a stack
		// of one item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(0, new ItemStack(VeldeniaModItems.NIFENGZHANGU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(1, new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(2, new ItemStack(VeldeniaModItems.FENGLIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(3, new ItemStack(VeldeniaModItems.NIANFENGZHANGU.get()).copy());
		// copyWithCount(64) makes a stack of 64; only slots 4, 9, 10 and 11 get a full stack, and
		// the other slots up to 11 hold one item each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(5, new ItemStack(VeldeniaModItems.FENGLIGU.get()).copy());
		// Slots 6 to 8 hold the same item, and slot 5 repeats the item in slot 2; each is a
		// separate one-item stack.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(6, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(7, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(8, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		// A stack of air is empty, so slots 12 to 16 end up cleared rather than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjson)
			_modHandlerEntjson.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
