/*
 * Overwrites an item stack's inventory with a fixed layout: slots 0 to 8 get specific items, and
 * slots 9 to 16 are cleared with air stacks. Each slot is written in its own block, which fetches
 * the stack's item-handler capability again and writes only when that handler is modifiable. A
 * stack without such a handler is left untouched. Existing contents are replaced rather than
 * merged, so calling this again restores the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiuxinggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// Slot 0 gets one JIUXINGGU. Each slot gets a newly built stack, so no two slots share
			// an ItemStack instance.
			final int _slotid = 0;
			final ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIUXINGGU.get())).copy();
			_setstack.setCount(1);
			// The capability is looked up with a null context. When the result is absent or not
			// IItemHandlerModifiable, the instanceof test fails and this slot is skipped without
			// error.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 1;
			// Slots 1 to 3 each take a single item: XINGHUOGU, XINDUNGU and
			// LIANG_XING_HUI_YING_GU.
			final ItemStack _setstack = (new ItemStack(VeldeniaModItems.XINGHUOGU.get())).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 2;
			final ItemStack _setstack = (new ItemStack(VeldeniaModItems.XINDUNGU.get())).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 3;
			final ItemStack _setstack = (new ItemStack(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 4;
			final ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// Slot 4 holds the first of two stacks of 50 GUCAIYUANSHI, and slot 8 holds the
			// second, for 100 in total.
			_setstack.setCount(50);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			// Slot 5 holds one JIU_XIE_SHENG_JI_CAO and slot 6 one XINGXINGSHI.
			final int _slotid = 5;
			final ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get())).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 6;
			final ItemStack _setstack = (new ItemStack(VeldeniaModItems.XINGXINGSHI.get())).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 7;
			// Slot 7 holds one glowstone dust, the only vanilla item in the layout.
			final ItemStack _setstack = (new ItemStack(Items.GLOWSTONE_DUST)).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 8;
			final ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(50);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 9;
			// A stack of air counts as empty whatever its count, so writing it clears slot 9. The
			// same holds for slots 10 to 16.
			final ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			// Setting the count to 1 does not make this air stack non-empty.
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 10;
			final ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 11;
			final ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 12;
			final ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 13;
			final ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 14;
			final ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			final int _slotid = 15;
			final ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
		{
			// Slot 16 is the last slot written, and any slot past it keeps whatever it already
			// held.
			final int _slotid = 16;
			final ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
				_modHandlerEntity.setStackInSlot(_slotid, _setstack);
		}
	}
}
