/*
 * Overwrites the inventory inside the given item stack with a fixed layout: one HEI_SHI_GU in slot
 * 0, five porkchops in slot 1 and ten GUCAIYUANSHI in slot 2. Slot 3 gets one black dye, slot 4
 * one ZHI_XIN_CAO_GEN, and slots 5 through 16 get empty stacks. Whatever was in those slots is
 * replaced on every call, so their contents cannot be changed lastingly while this keeps being
 * called.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HeiShiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * itemstack must not be null, since it is dereferenced without a check.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before each write. When the stack exposes no item
		// handler, or one that is not IItemHandlerModifiable, every step is skipped and the stack
		// is left untouched.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot158)
			_modHandlerSlot158.setStackInSlot(0, new ItemStack(VeldeniaModItems.HEI_SHI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot160) {
			// A new stack starts at count 1, so setCount is needed to put five in the slot; copy()
			// just yields a second identical stack.
			ItemStack _setstack = new ItemStack(Items.PORKCHOP).copy();
			_setstack.setCount(5);
			_modHandlerSlot160.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot162) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// As with the porkchops, the count is raised from 1 to 10 before the stack is stored.
			_setstack.setCount(10);
			_modHandlerSlot162.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot164)
			_modHandlerSlot164.setStackInSlot(3, new ItemStack(Items.BLACK_DYE).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot166)
			_modHandlerSlot166.setStackInSlot(4, new ItemStack(VeldeniaModItems.ZHI_XIN_CAO_GEN.get()).copy());
		// An ItemStack built from air is empty, so this write and the following ones clear slots
		// 5–16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot168)
			_modHandlerSlot168.setStackInSlot(5, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot170)
			_modHandlerSlot170.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot172)
			_modHandlerSlot172.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot174)
			_modHandlerSlot174.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot176)
			_modHandlerSlot176.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot178)
			_modHandlerSlot178.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot180)
			_modHandlerSlot180.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot182)
			_modHandlerSlot182.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot184)
			_modHandlerSlot184.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot186)
			_modHandlerSlot186.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot188)
			_modHandlerSlot188.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the highest index written, so the handler needs at least 17 slots for these
		// writes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot190)
			_modHandlerSlot190.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
