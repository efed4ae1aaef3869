/*
 * Writes a fixed set of contents into the stack's item-handler capability, over slots 0 to 16.
 * Slot 0 gets one JINGTIEPIGU, slots 1 and 2 one TIE_PI_GU_3 each, slot 3 64 iron ingots, slots 4
 * and 5 one TIE_PI_GU_2 each, and slots 6 to 8 one T_TIE_PI_GU each. Slots 9 to 11 get 64
 * GUCAIYUANSHI each, and slots 12 to 16 are emptied. Earlier contents of these slots are replaced,
 * not merged, and slots past 16 keep what they had.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JingtiepogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again for each slot. When the stack has none, or it is not
		// modifiable, the pattern check fails and that write is skipped, so such a stack is left
		// unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(0, new ItemStack(VeldeniaModItems.JINGTIEPIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(1, new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(2, new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy());
		// Slot 3 is built with count 64 directly; the single items rely on the default count of 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(3, new ItemStack(Items.IRON_INGOT, 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(4, new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(5, new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(6, new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(7, new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(8, new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy());
		// Slots 9, 10 and 11 receive equal 64-count stacks, but each write builds its own
		// ItemStack, so no two slots share an object.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		// An ItemStack of air is the empty stack, so slots 12 to 16 are cleared rather than
		// filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the last index written. The method returns nothing and gives no sign of which
		// writes were skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjingdiitemstack)
			_modHandlerEntjingdiitemstack.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
