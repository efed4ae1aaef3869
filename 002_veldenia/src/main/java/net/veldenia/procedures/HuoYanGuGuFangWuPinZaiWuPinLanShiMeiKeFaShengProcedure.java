/*
 * Fills the first 17 slots of the given stack's item handler with a fixed layout. Slot 0 gets a
 * HUO_YAN_GU. Slots 1 to 8 get an ender eye, two SHUANG_QIAO_HUO_LU_GU, 50 GUCAIYUANSHI, three
 * HEN_SHI_GU and another 50 GUCAIYUANSHI. Slots 9 to 16 are emptied. Slots 1 to 8 follow the same
 * item order that HuoYanGuGuFangZhiZuoProcedure checks in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuoYanGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again before every write. If the stack has no modifiable item
		// handler, every step is skipped and the call changes nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(0, new ItemStack(VeldeniaModItems.HUO_YAN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(1, new ItemStack(Items.ENDER_EYE).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(2, new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(3, new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()).copy());
		// Only slots 4 and 8 receive a count of 50; every other filled slot holds a single item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(5, new ItemStack(VeldeniaModItems.HEN_SHI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(6, new ItemStack(VeldeniaModItems.HEN_SHI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(7, new ItemStack(VeldeniaModItems.HEN_SHI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(8, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50).copy());
		// An ItemStack of air is an empty stack, so slots 9 to 16 are cleared, overwriting
		// whatever they held before.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capFTK)
			capFTK.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
