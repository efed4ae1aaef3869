/*
 * Overwrites the first 17 slots of the item handler attached to the given stack with a fixed
 * layout. Slot 0 gets BAONAOGU, slot 1 SANZHUANSHEXINGGU, slots 2 and 5 ERZHUANSHEXINGU, slot 4
 * E_NIAN_GU and slot 6 SHEXINGU. Slots 3 and 9 to 11 get 64 GUCAIYUANSHI each, and the rest are
 * emptied. Each slot is written in its own block that fetches the capability again and writes only
 * if the handler is an IItemHandlerModifiable, so a stack without one is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BaonaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Never reads what the slots hold, so every call discards anything placed in slots 0 to 16
	 * since the last call.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// With a null context the capability lookup can return null; the instanceof test then
			// fails and only this slot is skipped.
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAONAOGU.get()).copy();
				_setstack.setCount(1);
				// Slot 0 holds a single BAONAOGU, the same item the casting procedure above
				// removes one of per cast.
				_modHandlerModifiable.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANSHEXINGGU.get()).copy();
				_setstack.setCount(1);
				// Slot 1 and each later slot follow the same pattern, so changing or dropping one
				// block affects only its own slot index.
				_modHandlerModifiable.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHEXINGU.get()).copy();
				_setstack.setCount(1);
				// ERZHUANSHEXINGU is placed here and again in slot 5, giving two single items in
				// separate slots.
				_modHandlerModifiable.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				// Slot 3 is the first of four slots, with 9, 10 and 11 below, that receive a
				// 64-count stack rather than a single item.
				_modHandlerModifiable.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.E_NIAN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerModifiable.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHEXINGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHEXINGU.get()).copy();
				_setstack.setCount(1);
				// Slot 6 is the last one given a real item before the first empty slots.
				_modHandlerModifiable.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				// An ItemStack made from Blocks.AIR counts as empty, and it stays empty after
				// setCount(1), so slots 7 and 8 are cleared rather than filled.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerModifiable.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerModifiable.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				// Slots 9, 10 and 11 repeat the 64 GUCAIYUANSHI of slot 3, so the layout holds 256
				// of that item across four slots.
				_modHandlerModifiable.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerModifiable.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerModifiable.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slots 12 to 16 are cleared with the same empty air stack as slots 7 and 8.
				_modHandlerModifiable.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerModifiable.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerModifiable.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerModifiable.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandler _modHandlerEntityequipment = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_modHandlerEntityequipment instanceof IItemHandlerModifiable _modHandlerModifiable) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the highest index written; any slots past it in the handler keep
				// their contents.
				_modHandlerModifiable.setStackInSlot(16, _setstack);
			}
		}
	}
}
