/*
 * Overwrites the contents of the stack's item handler on each call with a fixed layout. Slot 0
 * gets one XUAN_FENG_LUN_GU and slot 1 one QING_FENG_LUN_GU. Slots 2 and 3 get fifteen MA_TI_CAO
 * and fifteen LIU_SHEN_CAO, slot 4 gets thirty GUCAIYUANSHI, and slots 5 through 16 are cleared.
 * Because every slot is set without checking what it holds, anything moved in or out of these
 * slots is replaced by this layout on the next call. If the stack exposes no modifiable item
 * handler, every write is skipped and nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XuanFengLunGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// Each block looks up the handler afresh, builds a new stack and writes it to one
			// fixed slot. Using a separate stack per slot keeps slots from sharing one mutable
			// ItemStack instance.
			final int slotid = 0;
			// Copying a just-built stack yields an equal, separate stack; its count is then forced
			// to 1.
			final ItemStack itemstack_index = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			itemstack_index.setCount(1);
			// setStackInSlot replaces the slot outright rather than merging, so whatever the slot
			// held before is discarded.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 1;
			final ItemStack itemstack_index = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 2;
			final ItemStack itemstack_index = new ItemStack(VeldeniaModBlocks.MA_TI_CAO.get()).copy();
			// Counts above 1 are set directly on the new stack, here 15, rather than by repeated
			// inserts.
			itemstack_index.setCount(15);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 3;
			final ItemStack itemstack_index = new ItemStack(VeldeniaModBlocks.LIU_SHEN_CAO.get()).copy();
			itemstack_index.setCount(15);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 4;
			final ItemStack itemstack_index = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slot 4 receives the largest stack in the layout, 30 items.
			itemstack_index.setCount(30);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 5;
			// An air stack counts as empty whatever its count, so setCount(1) leaves it empty and
			// this write clears slot 5; the same holds for slots 6 to 16.
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 6;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 7;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 8;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 9;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 10;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 11;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 12;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 13;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 14;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			final int slotid = 15;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
		{
			// Slot 16 is the last index written; any slots the handler has beyond it are left
			// untouched.
			final int slotid = 16;
			final ItemStack itemstack_index = new ItemStack(Blocks.AIR).copy();
			itemstack_index.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
				_modHandler.setStackInSlot(slotid, itemstack_index);
		}
	}
}
