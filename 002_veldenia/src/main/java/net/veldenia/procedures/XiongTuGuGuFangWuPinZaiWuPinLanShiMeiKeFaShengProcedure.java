/*
 * Fills slots 0 to 16 of an item's inner inventory with a fixed set of stacks, replacing whatever
 * each slot held. Each slot has its own block, which looks up the item-handler capability again
 * and writes only if it is an IItemHandlerModifiable. An item without such a handler is therefore
 * left unchanged. Slots above 16 are never touched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XiongTuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The context type of this capability is Void, so null is the only value it can take. The
		// handler must have at least 17 slots, because the indices here run up to 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			// A fresh stack is built for each slot, so no two slots share one ItemStack object;
			// setCount fixes the amount at 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIONG_TU_GU.get()).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(0, _setstack);
		}
		// Slots 1, 2 and 4 each get one YU_XIONG_GU_4, with banner stacks between them in slots 3
		// and 5.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU_4.get()).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU_4.get()).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			// Banners are placed as 16, the largest stack a vanilla banner item allows.
			ItemStack _setstack = new ItemStack(Blocks.BLACK_BANNER).copy();
			_setstack.setCount(16);
			_itemHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_XIONG_GU_4.get()).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.BLACK_BANNER).copy();
			_setstack.setCount(16);
			_itemHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			// Slots 6, 7 and 8 each receive 10 WAN_SHOUWANGXIONGPI, 30 in all.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get()).copy();
			_setstack.setCount(10);
			_itemHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get()).copy();
			_setstack.setCount(10);
			_itemHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get()).copy();
			_setstack.setCount(10);
			_itemHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			// Slots 9, 10 and 11 each receive a full 64 GUCAIYUANSHI, 192 in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			// An air stack counts as empty whatever its count, so slots 12 to 16 are cleared
			// rather than filled, and setCount(1) leaves them empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(15, _setstack);
		}
		// Each block targets its own slot, so the order of the seventeen writes does not change
		// the result.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandler.setStackInSlot(16, _setstack);
		}
	}
}
