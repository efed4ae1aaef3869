/*
 * Fills the given item's own inventory with fixed contents through its item-handler capability.
 * Slots 0–3 and 5–7 each get one single item, slots 4 and 8 get 50 GUCAIYUANSHI each, and slots
 * 9–16 are emptied. Each slot is overwritten whatever it held before. A slot is skipped when the
 * capability is missing or cannot be modified.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ZhiZhuangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	@SuppressWarnings("deprecation")
	public static void execute(ItemStack itemstack) {
		{
			// Each block fetches the capability again and writes only when it is an
			// IItemHandlerModifiable, so a missing or read-only handler leaves the stack
			// unchanged.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// copy() of a freshly built stack gives another fresh stack, so no two slots share
				// an instance.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.ZHI_ZHUANG_GU.get())).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot outright; nothing already in it is returned or
				// dropped.
				_modHandler.setStackInSlot(0, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHI_JIN_LI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get())).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(2, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.E_LI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(3, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				// Fifty goes into slot 4 here and fifty more into slot 8, so after this runs the
				// item holds 100 GUCAIYUANSHI across the two slots.
				_setstack.setCount(50);
				_modHandler.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUA_SHI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(5, _setstack);
			}
		}
		{
			// Writes go up to index 16, so the handler needs at least 17 slots for all of them to
			// land.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.HEI_SHI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.BAI_SHI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(7, _setstack);
			}
		}
		{
			// Slot 8 repeats slot 4's contents rather than holding a different item.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(50);
				_modHandler.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				// An ItemStack of air is the empty stack, so setCount(1) does not make it hold
				// anything, and this leaves slot 9 empty.
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(9, _setstack);
			}
		}
		{
			// Slots 10 to 16 are emptied the same way as slot 9.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(12, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(13, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(14, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(15, _setstack);
			}
		}
		{
			// Slot 16 is the last index written, and any slot after it keeps its old contents.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandler.setStackInSlot(16, _setstack);
			}
		}
	}
}
