/*
 * Writes a fixed ingredient layout into the item-handler capability of the given stack,
 * overwriting slots 0 through 16 in ascending order. Each slot is set in its own block, which
 * looks up the capability again and writes only when the handler is modifiable. A stack without
 * such a handler is left unchanged, and every slot is handled in the same way.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DingGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * setStackInSlot replaces a slot's contents outright, so running this on a filled stack
	 * discards what was there instead of adding to it.
	 */
	public static void execute(ItemStack itemstack) {
		// Fills the recipe's inventory slots with its ingredients; slots 12 to 16 are cleared
		{
			// Each slot gets its own freshly built stack, so no two slots share one ItemStack
			// object and a later change to one slot cannot show up in another.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_4.get()).copy();
			_setstack.setCount(1);
			// The capability is looked up with a null context. If the stack has no handler, or its
			// handler is not modifiable, this slot is skipped without error.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(0, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_3.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(1, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_3.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(2, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(3, _setstack);
		}
		{
			// This ingredient also fills slots 8 to 11. That makes five stacks of 64, so the
			// layout holds 320 of it in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(4, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHENMU.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(5, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LUPI_3.get()).copy();
			// Ingredient counts vary by slot. This slot gets 5 and slot 7 gets 10, while slots 0
			// to 3 and slot 5 hold single items.
			_setstack.setCount(5);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(6, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LUJIAO_3.get()).copy();
			_setstack.setCount(10);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(7, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(8, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(9, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(10, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(11, _setstack);
		}
		{
			// A stack built from air counts as empty even when its count is 1, so this block
			// clears the slot.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(12, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(13, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(14, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(15, _setstack);
		}
		{
			// Slot 16 is the last one written, so seventeen slots are set in all. Any slot past 16
			// keeps its contents.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjdb)
				_modHandlerEntjdb.setStackInSlot(16, _setstack);
		}
	}
}
