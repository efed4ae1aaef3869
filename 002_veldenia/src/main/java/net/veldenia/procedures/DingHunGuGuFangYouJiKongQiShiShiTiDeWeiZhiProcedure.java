/*
 * Fills an item's inventory with a fixed loadout by writing slots 0 to 16 of the stack's
 * item-handler capability, overwriting whatever each slot held. Slot 0 gets one DING_HUN_GU, slots
 * 1–3 get one HUNDUNGU each, and slots 4–5 get one HE_HUN_GU each. Slots 6–8 get stacks of the
 * three HUNPO items, slots 9–11 get full stacks of GUCAIYUANSHI, and slots 12–16 are emptied. Each
 * write looks the capability up again and checks it on its own.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DingHunGuGuFangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(ItemStack itemstack) {
		// A null or read-only handler skips this write without error, and the same check repeats
		// before every slot. Indices run up to 16, so the handler needs at least 17 slots for
		// every write to land.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo0) {
			{
				// A new ItemStack is built for each slot, so no two slots are handed the same
				// stack object.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_HUN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjo0.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo1) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUNDUNGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjo1.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo2) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUNDUNGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjo2.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo3) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUNDUNGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjo3.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo4) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HE_HUN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjo4.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo5) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HE_HUN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntjo5.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo6) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()).copy();
				// Slots 6 and 7 hold 36 each and slot 8 holds 28, so the three HUNPO kinds come to
				// 100 items in all.
				_setstack.setCount(36);
				_modHandlerEntjo6.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo7) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()).copy();
				_setstack.setCount(36);
				_modHandlerEntjo7.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo8) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get()).copy();
				_setstack.setCount(28);
				_modHandlerEntjo8.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo9) {
			{
				// Slots 9 to 11 each hold 64 GUCAIYUANSHI, 192 in total.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerEntjo9.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo10) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerEntjo10.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo11) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerEntjo11.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo12) {
			{
				// An ItemStack of air counts as empty even with its count set to 1, so slots 12 to
				// 16 are cleared rather than filled.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjo12.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo13) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjo13.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo14) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjo14.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo15) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjo15.setStackInSlot(15, _setstack);
			}
		}
		// Slot 16 is the last index written, so any slots past it keep their old contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjo16) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntjo16.setStackInSlot(16, _setstack);
			}
		}
	}
}
