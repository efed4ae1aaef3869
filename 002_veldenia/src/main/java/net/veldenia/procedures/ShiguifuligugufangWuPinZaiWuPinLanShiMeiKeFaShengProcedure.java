/*
 * Overwrites slots 0 to 16 of the stack's item handler with a fixed layout: single items in slots
 * 0 to 3 and 5 to 7, stacks of 50 GUCAIYUANSHI in slots 4 and 8, and empty stacks in slots 9 to
 * 16. Every slot fetches the capability again and is skipped when the handler is not
 * IItemHandlerModifiable. Slots 1 to 8 hold the same item sequence that
 * ShiguifuligugufangzhizuoProcedure requires in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShiguifuligugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces what the slot held rather than merging with it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd3)
			_modHandlerEntjd3.setStackInSlot(0, new ItemStack(VeldeniaModItems.SHI_GUI_FU_LI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd7)
			_modHandlerEntjd7.setStackInSlot(1, new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd6)
			_modHandlerEntjd6.setStackInSlot(2, new ItemStack(VeldeniaModItems.E_LI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd11)
			_modHandlerEntjd11.setStackInSlot(3, new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd20) {
			// The count is set on the stack before it is placed, so slot 4 receives one stack of
			// 50.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntjd20.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd13)
			_modHandlerEntjd13.setStackInSlot(5, new ItemStack(VeldeniaModItems.BAI_SHI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd15)
			_modHandlerEntjd15.setStackInSlot(6, new ItemStack(VeldeniaModItems.HEI_SHI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd9)
			_modHandlerEntjd9.setStackInSlot(7, new ItemStack(VeldeniaModItems.HUA_SHI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd18) {
			// Built separately from slot 4's stack, so the two slots hold distinct stack objects.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntjd18.setStackInSlot(8, _setstack);
		}
		// An ItemStack of AIR is empty, so slots 9 to 16 end up cleared.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd22)
			_modHandlerEntjd22.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd17)
			_modHandlerEntjd17.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd12)
			_modHandlerEntjd12.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd14)
			_modHandlerEntjd14.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd16)
			_modHandlerEntjd16.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd10)
			_modHandlerEntjd10.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd8)
			_modHandlerEntjd8.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjd19)
			_modHandlerEntjd19.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
