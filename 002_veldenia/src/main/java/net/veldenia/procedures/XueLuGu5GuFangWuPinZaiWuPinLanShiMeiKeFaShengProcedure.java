/*
 * Overwrites the item handler held by the given stack with a fixed layout of 17 slots: indices 0
 * to 11 get set items and counts, and 12 to 16 are emptied with air stacks. Each block looks the
 * capability up again and writes only when it is an IItemHandlerModifiable, so a stack without one
 * is left as it is. Whatever the slots held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XueLuGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The slot written is the first argument to setStackInSlot, and the suffix on each pattern
		// variable does not follow it: _modHandSlot9 writes slot 0.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot9)
		{
			// A new stack is built for each slot, so no two slots share one ItemStack instance.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_LU_GU_5.get()).copy();
			_setstack.setCount(1);
			// The layout needs a handler with at least 17 slots, since the indices run up to 16.
			_modHandSlot9.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot8)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEZHANGU.get()).copy();
			_setstack.setCount(1);
			_modHandSlot8.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot7)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUA_XIE_LU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandSlot7.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot6)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get()).copy();
			// Slot 3 takes 40 items, while the other multi-item slots (4, 5, 6, 9, 10 and 11) take
			// 64.
			_setstack.setCount(40);
			_modHandSlot6.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot5)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINZANG.get()).copy();
			_setstack.setCount(64);
			_modHandSlot5.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot4)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(64);
			// Slots 5 and 6 both get GUCAIXIANXUE, as two separate 64-item stacks rather than one
			// merged stack.
			_modHandSlot4.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot3)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(64);
			_modHandSlot3.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot2)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_YUE_GU.get()).copy();
			_setstack.setCount(1);
			// XIE_YUE_GU fills slots 7 and 8 as two single items.
			_modHandSlot2.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot1)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_YUE_GU.get()).copy();
			_setstack.setCount(1);
			_modHandSlot1.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			// GUCAIYUANSHI fills slots 9, 10 and 11 with 64 each, so 192 in all.
			_modHandSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot0)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandSlot0.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot10)
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandSlot10.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot11)
		{
			// A stack of air counts as empty, so the count of 1 has no effect and slots 12 through
			// 16 end up cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandSlot11.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot12)
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandSlot12.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot13)
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandSlot13.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot14)
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandSlot14.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandSlot15)
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandSlot15.setStackInSlot(16, _setstack);
		}
	}
}
