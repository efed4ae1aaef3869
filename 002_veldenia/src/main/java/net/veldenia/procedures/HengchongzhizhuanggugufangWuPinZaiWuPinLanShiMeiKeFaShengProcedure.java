/*
 * Overwrites the stack's item handler with a fixed layout each time it runs. Slots 0 to 8 get
 * single items, except slot 3, which gets 64 GUCAIYUANSHI. Slots 9 to 11 get 64 GUCAIYUANSHI each,
 * and slots 12 to 16 are emptied. Each block fetches the handler anew and writes only if it is an
 * IItemHandlerModifiable; otherwise that slot is left as it was. Contents are replaced rather than
 * merged, so anything placed in these slots is lost on the next call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HengchongzhizhuanggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * Takes no world or entity, so the result depends only on the handler the stack exposes.
	 */
	public static void execute(ItemStack itemstack) {
		// The handler is looked up with a null context, and the slot indices written run from 0 to
		// 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HENGCHONGZHIZHUANGGU.get()).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HENG_CHONG_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_ZHUANG_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			// Slot 3 is the only one of slots 0 to 8 that holds a full 64-count stack instead of a
			// single item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get()).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_WAN_QU_QU_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			// Slots 9, 10 and 11 repeat slot 3's 64 GUCAIYUANSHI, so each call puts 256 of that
			// item into the handler.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			// A stack of AIR is empty and setCount(1) leaves it empty, so these last five blocks
			// clear slots 12 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
