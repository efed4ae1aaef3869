/*
 * Fills the item handler carried by the given stack with a fixed layout: slot 0 gets one
 * XIE_ZHUI_GU, slots 1 and 2 each get one XIE_DI_GU, slot 3 gets one GUCAIXIANXUE, and slots 4
 * through 16 are set to air stacks. Each write looks the capability up again and runs only when
 * the handler is modifiable, so a stack without such a handler is left untouched. Whatever slots 0
 * to 16 held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XieZhuiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes only the stack; no level or entity is needed because every change goes through the
	 * stack's own item handler capability, queried with a null context.
	 */
	public static void execute(ItemStack itemstack) {
		// Slots 0 to 3 each receive exactly one item, since a freshly built ItemStack has a count
		// of one.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(0, new ItemStack(VeldeniaModItems.XIE_ZHUI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(1, new ItemStack(VeldeniaModItems.XIE_DI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(2, new ItemStack(VeldeniaModItems.XIE_DI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(3, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy());
		// From slot 4 on, an air stack is written, which clears whatever the slot held; this
		// continues up to index 16, so seventeen slots are set in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(4, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(5, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modInventory)
			_modInventory.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
