/*
 * Overwrites slots 0 to 16 of the item handler carried by the given stack with a fixed set of
 * items. Slots 0, 1, 2, 3 and 5 get one each of DING_GU_5, DING_GU_4, DING_GU_4, FULIAN_GU_4 and
 * DING_GU_3. Slots 4 and 6 to 11 get counted stacks of GUCAIYUANSHI, RONGHUO, ZHENMU and LUPI_4,
 * and slots 12 to 16 are emptied. Each slot is set through its own capability lookup, so a stack
 * with no modifiable item handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Dinggu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces whatever the slot held, so anything already in slots 0 to 16 is
		// lost on every call. Because the indices go up to 16, the handler needs at least 17
		// slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.DING_GU_5.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(1, new ItemStack(VeldeniaModItems.DING_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(2, new ItemStack(VeldeniaModItems.DING_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(3, new ItemStack(VeldeniaModItems.FULIAN_GU_4.get()).copy());
		// A new ItemStack has count 1, so the count is raised to 64 before the stack is placed.
		// Stacks set without setCount, as in slots 0 to 3 and 5, hold a single item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(5, new ItemStack(VeldeniaModItems.DING_GU_3.get()).copy());
		// RONGHUO and LUPI_4 get 5 each and ZHENMU gets 10, and each count is set on a fresh stack
		// before it is inserted.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.RONGHUO.get())).copy();
			_setstack.setCount(5);
			_modHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.ZHENMU.get())).copy();
			_setstack.setCount(10);
			_modHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.LUPI_4.get())).copy();
			_setstack.setCount(5);
			_modHandler.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 repeat slot 4, which gives four full stacks of GUCAIYUANSHI, 256
		// items in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(11, _setstack);
		}
		// An ItemStack of AIR is empty, so slots 12 to 16 are cleared rather than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(12, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(13, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(14, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(15, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(16, (new ItemStack(Blocks.AIR)).copy());
	}
}
