/*
 * Fills the first 17 slots of the stack's item-handler capability with a fixed set of items,
 * replacing whatever they held before. Each slot write looks up the capability again and is
 * skipped when the handler is not modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JingganggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched with a null context for every slot. A stack without a
		// modifiable handler is left untouched and no error is raised.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(0, new ItemStack(VeldeniaModItems.JINGTIEGUGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(1, new ItemStack(VeldeniaModItems.TIE_GU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(2, new ItemStack(VeldeniaModItems.TIE_GU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(3, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(4, new ItemStack(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(5, new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(6, new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(7, new ItemStack(VeldeniaModItems.BAISHOUWANGHUGU.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(8, new ItemStack(VeldeniaModItems.QIANSHOUWANGHUGU.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingTi)
			_modHandlerEntjingTi.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
