/*
 * Fills the first seventeen slots of the stack's item-handler capability with a fixed loadout:
 * single items in slots 0–4 and 6–8, stacks of 64 in slots 5 and 9–11, and empty stacks in slots
 * 12–16. Each write replaces whatever the slot held, so calling this again resets the contents
 * rather than adding to them. A stack without a modifiable handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FanShuiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before each slot write, and a write is skipped when
		// the lookup gives nothing or gives a handler that cannot be written by slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FAN_SHUI_GU.get());
			_setstack.setCount(1);
			// setStackInSlot overwrites the slot outright, so an item already there is discarded,
			// not merged.
			_slotHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU.get());
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_SHUI_GU.get());
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Slot 3 repeats the CHUN_YU_GU placed in slot 1, but each slot gets its own new
			// ItemStack, so no stack object is shared between slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU.get());
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get());
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get());
			// The count is set directly to 64, with no check against the item's maximum stack
			// size.
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_TI_GU.get());
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Slots 6 to 8 each receive one SHUI_TI_GU, written as three separate single stacks
			// rather than one stack of three.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_TI_GU.get());
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_TI_GU.get());
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Slots 9 to 11 hold three stacks of 64 GUCAIYUANSHI, 192 in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get());
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get());
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get());
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// A stack of Blocks.AIR counts as empty in Minecraft even after setCount(1), so slots
			// 12 to 16 are effectively cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR);
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR);
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR);
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR);
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written, and any slots the handler has beyond it keep their
		// current contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR);
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(16, _setstack);
		}
	}
}
