/*
 * Writes a fixed layout into slots 0 to 16 of the item-handler capability on the given stack. Slot
 * 0 gets one HUANGJINGU, and slots 1, 2, 4 and 5 get one JINGTIEGU each. Slot 3 gets 64 gold
 * ingots, slots 6 to 8 one gold block each, and slots 9 to 11 64 GUCAIYUANSHI each, while slots 12
 * to 16 are cleared. Each write looks up the capability anew and is skipped when it is missing or
 * not modifiable, so a repeat call writes the same contents again.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuangjingugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Fills the item's inventory slots with the recipe's ingredients
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(0, new ItemStack(VeldeniaModItems.HUANGJINGU.get()).copy());
		// Every slot write replaces whatever the slot held, so items already there are lost rather
		// than merged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(1, new ItemStack(VeldeniaModItems.JINGTIEGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(2, new ItemStack(VeldeniaModItems.JINGTIEGU.get()).copy());
		// copyWithCount(64) sets the stack size directly, while the other filled slots keep the
		// count of 1 from new ItemStack.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(3, new ItemStack(Items.GOLD_INGOT).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(4, new ItemStack(VeldeniaModItems.JINGTIEGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(5, new ItemStack(VeldeniaModItems.JINGTIEGU.get()).copy());
		// Gold blocks go in as their item form through the block's ItemLike, one per slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(6, new ItemStack(Blocks.GOLD_BLOCK).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(7, new ItemStack(Blocks.GOLD_BLOCK).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(8, new ItemStack(Blocks.GOLD_BLOCK).copy());
		// Slots 9 to 11 each get a full stack of 64 GUCAIYUANSHI.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(64));
		// An AIR stack is empty, so slots 12 to 16 end up cleared rather than holding an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slot)
			_slot.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
