/*
 * Overwrites slots 0 through 16 of the given stack's item-handler capability with a fixed set of
 * contents, discarding whatever was there. Each slot is written in its own block, which looks up
 * the capability again and writes only when it is an IItemHandlerModifiable; otherwise that slot
 * is skipped without error. Slots 0 to 11 receive named mod items in set counts, and slots 12 to
 * 16 receive air stacks, which leaves them empty. The method takes no world or entity, so the
 * result depends only on the stack's handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanlianshangguGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// The capability is queried with a null context. A stack with no item handler makes
			// every block below a no-op, so the stack comes back unchanged.
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANSHANGGU_4.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot outright rather than merging, so repeating the
				// call never piles up extra items; slot 0 ends holding exactly one LIANSHANGGU_4.
				_ihSetItem.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANSHANGGU.get()).copy();
				_setstack.setCount(1);
				// Slots 1 and 2 each get a single LIANSHANGGU, so the handler holds two of that
				// item in separate slots rather than one stack of two.
				_ihSetItem.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANSHANGGU.get()).copy();
				_setstack.setCount(1);
				_ihSetItem.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()).copy();
				_setstack.setCount(1);
				// Slot 3 receives one JIU_XIE_SHENG_JI_CAO. As in every block here, a fresh stack
				// is built for each slot, so no two slots share one ItemStack instance.
				_ihSetItem.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Slot 4 here and slots 9, 10 and 11 below each get 64 GUCAIYUANSHI, making 4 × 64
				// = 256 across the handler.
				_setstack.setCount(64);
				_ihSetItem.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHENMU.get()).copy();
				// Counts differ per slot: five ZHENMU here, then ten each of YUANSHUI, LUROU_3 and
				// LUJIAO_3 in slots 6 to 8.
				_setstack.setCount(5);
				_ihSetItem.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANSHUI.get()).copy();
				_setstack.setCount(10);
				_ihSetItem.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LUROU_3.get()).copy();
				_setstack.setCount(10);
				_ihSetItem.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LUJIAO_3.get()).copy();
				_setstack.setCount(10);
				_ihSetItem.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihSetItem.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihSetItem.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_ihSetItem.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				// A stack of air counts as empty whatever its count, so setCount(1) has no visible
				// effect and slots 12 to 16 end up cleared.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihSetItem.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihSetItem.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihSetItem.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_ihSetItem.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandler _ihItemstackToGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihItemstackToGet instanceof IItemHandlerModifiable _ihSetItem) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the last one written; any slots past it are left as they were.
				_ihSetItem.setStackInSlot(16, _setstack);
			}
		}
	}
}
