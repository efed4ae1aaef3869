/*
 * Fills the inner inventory of a given item stack with a fixed layout of seventeen slots, indices
 * 0 to 16, each overwritten with a new stack of a set item and count regardless of what it held
 * before. It reads the stack's item-handler capability and writes only when that handler is
 * modifiable; otherwise the call changes nothing. Calling it again restores the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LuohuagugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Slots are written one block each in ascending order: slot 0 gets one LUOHUGU, slot 1 one
	 * MUGANGU, slot 2 one JIU_XIE_SHENG_JI_CAO, slots 3, 9, 10 and 11 get 64 GUCAIYUANSHI each,
	 * slots 4 to 8 get one SHENG_JI_XIE each, and slots 12 to 16 are cleared.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again in every block with a null side, so a stack without a
		// modifiable handler skips all seventeen writes rather than failing; setStackInSlot
		// replaces the slot content instead of merging with it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			// Each block builds its own new stack, so no two slots share an ItemStack instance and
			// changing one slot's stack later does not affect another.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.LUOHUGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.MUGANGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// The count is set directly to 64, the same as in slots 9, 10 and 11.
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			// A stack of air counts as empty whatever count is set on it, so slots 12 to 16 end up
			// cleared rather than holding an item.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot.setStackInSlot(16, _setstack);
		}
	}
}
