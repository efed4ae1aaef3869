/*
 * Fills an item's own inventory with a fixed loadout: stacks of set items and counts go into slots
 * 0 to 8, and slots 9 to 16 are emptied. Each slot is written by its own block that builds a fresh
 * stack and fetches the item-handler capability again. A slot is only written when that capability
 * exists and is modifiable. The whole method is the same create, set count and put-in-slot step
 * done seventeen times, with only the item, count and slot index changing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuanfuliangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * 将预选材料按照顺序放入物品自带的各个槽位
	 */
	public static void execute(ItemStack data) {
		{
			// Slots 0 and 1 hold one each of FULIAN_GU_3 and FULIAN_GU_2. Slots 2 and 3 both get a
			// single FULIAN_GU.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.FULIAN_GU_3.get())).copy();
			_setstack.setCount(1);
			{
				// If the stack has no item-handler capability, or its handler cannot be written by
				// slot, the instanceof test below fails and this slot is skipped silently. There
				// is no error and no fallback.
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				// setStackInSlot replaces whatever the slot held. It never merges with it, so
				// calling this again restores the same loadout instead of adding to it.
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(0, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((VeldeniaModItems.FULIAN_GU_2.get())).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(1, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((VeldeniaModItems.FULIAN_GU.get())).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(2, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((VeldeniaModItems.FULIAN_GU.get())).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(3, _setstack);
			}
		}
		{
			// GUCAIYUANSHI appears twice, in slot 4 and in slot 8, as a full stack of 64 each
			// time. The count is set directly, so it is not checked against the item's own max
			// stack size here.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(4, _setstack);
			}
		}
		{
			// Slot 5 gets 5 JINFENG, slot 6 gets 10 vanilla coal, and slot 7 gets 10 LUJIAO.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.JINFENG.get())).copy();
			_setstack.setCount(5);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(5, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((Items.COAL)).copy();
			_setstack.setCount(10);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(6, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((VeldeniaModItems.LUJIAO.get())).copy();
			_setstack.setCount(10);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(7, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(8, _setstack);
			}
		}
		//其余槽位清空
		{
			// A stack of air counts as empty even with its count set to 1. Writing it into slots 9
			// to 16 therefore clears anything left there from earlier contents.
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(9, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(10, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(11, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(12, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(13, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(14, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(15, _setstack);
			}
		}
		{
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			{
				var _iitemhandlerModifiable = data.getCapability(Capabilities.ItemHandler.ITEM, null);
				if (_iitemhandlerModifiable instanceof IItemHandlerModifiable _hml)
					_hml.setStackInSlot(16, _setstack);
			}
		}
	}
}
