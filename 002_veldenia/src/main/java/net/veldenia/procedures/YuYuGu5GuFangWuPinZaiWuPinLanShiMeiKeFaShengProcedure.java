/*
 * Overwrites the item's own item-handler capability with a fixed layout in slots 0 to 16. Every
 * slot is written through its own capability lookup, and only when the handler is an
 * IItemHandlerModifiable. If it is not, every write is skipped without error. Existing slot
 * contents are replaced, not merged, and slots 12 to 16 end up empty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuYuGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot indexes go up to 16, so the handler needs at least 17 slots for every write to
		// land.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			// Slot 0 holds a single YU_YU_GU_5.
			_modHandlerEntjgt.setStackInSlot(0, new ItemStack((VeldeniaModItems.YU_YU_GU_5.get())).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			// Slots 1, 2 and 4 each receive a single YU_YU_GU_4, the same way as slot 0.
			_modHandlerEntjgt.setStackInSlot(1, new ItemStack((VeldeniaModItems.YU_YU_GU_4.get())).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			_modHandlerEntjgt.setStackInSlot(2, new ItemStack((VeldeniaModItems.YU_YU_GU_4.get())).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				// Slots 3, 9, 10 and 11 each get a full stack of 64 GUCAIYUANSHI. Each one is a
				// separate new stack, so no two slots share one ItemStack instance.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerEntjgt.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			_modHandlerEntjgt.setStackInSlot(4, new ItemStack((VeldeniaModItems.YU_YU_GU_4.get())).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				// Slot 5 gets 64 GUCAIXIANXUE.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIXIANXUE.get())).copy();
				_setstack.setCount(64);
				_modHandlerEntjgt.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				// Slots 6 and 8 get 10 SHA_YU_YA_CHI_3 each, and slot 7 in between gets 10
				// SHA_YU_YU_CHI_3.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SHA_YU_YA_CHI_3.get())).copy();
				_setstack.setCount(10);
				_modHandlerEntjgt.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SHA_YU_YU_CHI_3.get())).copy();
				_setstack.setCount(10);
				_modHandlerEntjgt.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SHA_YU_YA_CHI_3.get())).copy();
				_setstack.setCount(10);
				_modHandlerEntjgt.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerEntjgt.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerEntjgt.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerEntjgt.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				// A stack of air counts as empty whatever its count, so setCount(1) has no effect.
				// Writing it clears whatever was in slots 12 to 16.
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntjgt.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntjgt.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntjgt.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntjgt.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgt) {
			{
				ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
				_setstack.setCount(1);
				_modHandlerEntjgt.setStackInSlot(16, _setstack);
			}
		}
	}
}
