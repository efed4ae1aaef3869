/*
 * Fills 17 slots, indexes 0 to 16, of the item handler stored in the stack with a fixed layout.
 * Slot 0 gets one YU_LING_GU_5 and slots 1, 2 and 4 get one YU_LING_GU_4 each. Slots 3 and 9 to 11
 * get 64 GUCAIYUANSHI each, and slot 5 gets 64 GUCAIXIANXUE. Slots 6 to 8 get ten each of
 * WANSHOUWANGLINGROU, WANSHOUWANGLINGYANGPI and WANSHOULINGYANGYAN, and slots 12 to 16 are
 * emptied. Every write replaces what the slot held, so repeated calls restore the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuLingGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again for every slot with a null context. If the stack exposes
		// no handler, or one that is not IItemHandlerModifiable, every block is skipped and
		// nothing changes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// A new ItemStack is built for each slot, so each slot holds its own instance and
			// changing one slot's stack does not touch another.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_5.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(2, _setstack);
		}
		// The count is set directly, without reading the slot's previous count or the handler's
		// slot limit.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capability.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(64);
			capability.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGLINGROU.get()).copy();
			_setstack.setCount(10);
			capability.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGLINGYANGPI.get()).copy();
			_setstack.setCount(10);
			capability.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOULINGYANGYAN.get()).copy();
			_setstack.setCount(10);
			capability.setStackInSlot(8, _setstack);
		}
		// Slots 9 to 11 repeat slot 3, so four slots hold 64 GUCAIYUANSHI each, 256 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capability.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capability.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capability.setStackInSlot(11, _setstack);
		}
		// An AIR stack counts as empty whatever its count, so slots 12 to 16 are cleared rather
		// than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index written, and any handler slots past it keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(16, _setstack);
		}
	}
}
