/*
 * Fills the item handler attached to a stack with fixed contents in slots 0 to 16: four mod items,
 * thirty GUCAIYUANSHI, a water bucket and eleven empty slots. Each step fetches the handler again
 * and does nothing if the stack has no modifiable handler, so such a stack is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuiKeGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 holds SHUI_KE_GU. Slots 1 to 5 hold the same items, in the same order, that
		// ShuiKeGuGuFangZhiZuoProcedure requires in menu slots 0 to 4.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(0, new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy());
		// setStackInSlot replaces whatever the slot held; nothing is merged or handed back.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(1, new ItemStack(VeldeniaModItems.SHUI_JIAN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(2, new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(3, new ItemStack(VeldeniaModItems.YU_LIN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// A new stack has a count of 1, so the count is raised to 30 before the stack is
			// placed.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(30);
			_modHandlerSet.setStackInSlot(4, _setstack);
		}
		// The water bucket in slot 5 is the last non-empty entry.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(5, new ItemStack(Items.WATER_BUCKET).copy());
		// An ItemStack of AIR is empty, so slots 6 to 16 end up cleared, and anything that was in
		// them is overwritten.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
