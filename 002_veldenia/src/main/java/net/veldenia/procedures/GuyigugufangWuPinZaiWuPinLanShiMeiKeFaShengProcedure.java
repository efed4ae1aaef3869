/*
 * Fills the item handler exposed by an item stack with a fixed layout for slots 0 to 16,
 * overwriting whatever each slot held. Slots 0 to 2 and 4 to 8 get single items, slots 3 and 9 to
 * 11 get 64-count stacks of GUCAIYUANSHI, and slots 12 to 16 get empty stacks. The code assumes
 * the handler has at least 17 slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every slot; if the stack has no modifiable item
		// handler, every check fails and nothing changes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.GUYIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(1, new ItemStack(VeldeniaModItems.BI_GU_YI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(2, new ItemStack(VeldeniaModItems.BI_GU_YI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// The count is set on a fresh stack, so the new stack is built with 64 regardless of
			// what the slot held before.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(4, new ItemStack(VeldeniaModItems.GU_CI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(5, new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(6, new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(7, new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(8, new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slots 9 to 11 repeat slot 3's 64 GUCAIYUANSHI, so the four slots hold 256 in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the last index written, and any later slots keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
