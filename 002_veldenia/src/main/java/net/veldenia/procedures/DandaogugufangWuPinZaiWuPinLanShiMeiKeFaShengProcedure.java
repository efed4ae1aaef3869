/*
 * Fills the first seventeen slots of an item's item-handler capability with a fixed loadout and
 * overwrites what each slot held. Slot 0 gets a DANDAOGU, slots 1–2 a DAO_GUANG_GU each, slot 4
 * XUE_REN_GU and slot 5 BING_REN_GU. Slots 6–8 get three swords, four slots get 64 GUCAIYUANSHI
 * each, and slots 12–16 are emptied. Each write fetches the capability again and is skipped when
 * the handler is missing or not modifiable. A stack without such a handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DandaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces the slot's contents instead of merging, so calling this again
		// resets the loadout rather than adding to it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.DANDAOGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(1, new ItemStack(VeldeniaModItems.DAO_GUANG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(2, new ItemStack(VeldeniaModItems.DAO_GUANG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(3, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(4, new ItemStack(VeldeniaModItems.XUE_REN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(5, new ItemStack(VeldeniaModItems.BING_REN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(6, new ItemStack(Items.NETHERITE_SWORD).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(7, new ItemStack(Items.DIAMOND_SWORD).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(8, new ItemStack(Items.IRON_SWORD).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the last one written, so any higher slots the handler has keep their
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
