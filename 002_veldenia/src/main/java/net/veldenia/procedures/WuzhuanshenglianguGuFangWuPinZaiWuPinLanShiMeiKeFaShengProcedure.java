/*
 * Overwrites slots 0 through 16 of the item handler exposed by an item stack's capability with a
 * fixed loadout. Slots 0–6 each get a single item. Slots 7 and 8 get ten each, and slots 9–11 get
 * 64 GUCAIYUANSHI each. Slots 12–16 are emptied. Whatever those slots held before is replaced, so
 * the call resets the contents rather than adding to them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class WuzhuanshenglianguGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each block fetches the capability again and checks it separately. If the stack exposes
		// no handler, or one that is not IItemHandlerModifiable, every block is skipped and
		// nothing changes. The slot indices up to 16 assume the handler has at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU_5.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright, with no merging into what was there.
			_modHandlerItem.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUITU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(6, _setstack);
		}
		// From here the counts differ from the single items above. Slots 7 and 8 each receive a
		// stack of 10.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.RONGHUO.get()).copy();
			_setstack.setCount(10);
			_modHandlerItem.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LUJIAO_4.get()).copy();
			_setstack.setCount(10);
			_modHandlerItem.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 each receive a full count of 64 of the same item, three separate
		// stacks rather than one.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItem.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItem.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItem.setStackInSlot(11, _setstack);
		}
		// An ItemStack of AIR is empty whatever count is set, so slots 12 through 16 end up
		// cleared. This removes anything previously stored there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last index written. Any slots beyond it keep their earlier contents.
			_modHandlerItem.setStackInSlot(16, _setstack);
		}
	}
}
