/*
 * Fills the item handler carried by a given item stack with a fixed loadout. Slot 0 gets one
 * DI_XIONG_ZHUA_GU, slots 1, 2, 6 and 7 get ten each of BBAISHOUWANGLANGPI and
 * QQIANSHOUWANGLANGPI, slots 3 to 5 get 64 dirt, cobblestone and GUCAIYUANSHI, and slots 8 through
 * 16 get air. Each slot write is its own step that looks up the stack's item handler capability
 * again. It acts only when that handler is modifiable, so a stack without such a handler is left
 * untouched. Slots are overwritten outright rather than merged, so whatever they held before is
 * discarded.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DiXiongZhuaGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes only the stack whose inventory is rewritten and writes slots 0 to 16 by index, so it
	 * relies on the handler having at least that many slots. Running it twice gives the same
	 * contents, since every write replaces its slot.
	 */
	public static void execute(ItemStack itemstack) {
		// The null side argument asks for the item's handler without a direction, and the pattern
		// match both checks for and binds the modifiable view in one step.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DI_XIONG_ZHUA_GU.get()).copy();
			// setCount fixes the amount placed; here it is one, so slot 0 holds a single item.
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Slots 1 and 6 receive identical stacks of ten, as do slots 2 and 7, so the loadout
			// holds twenty of each of these two items in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BBAISHOUWANGLANGPI.get()).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QQIANSHOUWANGLANGPI.get()).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.DIRT).copy();
			// 64 is the usual full stack size for dirt and cobblestone.
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.COBBLESTONE).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BBAISHOUWANGLANGPI.get()).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QQIANSHOUWANGLANGPI.get()).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Minecraft treats a stack of air as empty, so slots 8 through 16 end up cleared even
			// though a count of one is set.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
