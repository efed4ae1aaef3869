/*
 * fills the item handler carried by itemstack with a fixed layout and overwrites whatever the
 * slots held. Slot 0 gets one HEI_ZONG_GU and slots 1 and 2 one SHOU_PI_GU each. Slot 3 gets one
 * HEI_SHI_GU, slot 4 fifty GUCAIYUANSHI, slot 5 a leather chestplate and slot 6 ten
 * ZHI_XIN_CAO_GEN. Slots 7 to 16 are emptied. Slots 1 to 6 receive, in order, the same items
 * HeiZongGuGuFangZhiZuoProcedure tests for in menu slots 0 to 5.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HeiZongGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// each slot write looks the capability up again and is skipped when the stack has no
		// handler or one that is not IItemHandlerModifiable, so a plain item is left unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem0) {
			// a fresh stack is built per slot, so no two slots share one ItemStack object.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_ZONG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOU_PI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOU_PI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_SHI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItem3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// the counts set here, 50 in this slot and 10 in slot 6, are not matched against
			// anything by the recipe check, which compares item types only.
			_setstack.setCount(50);
			_modHandlerItem4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem5) {
			ItemStack _setstack = new ItemStack(Items.LEATHER_CHESTPLATE).copy();
			_setstack.setCount(1);
			_modHandlerItem5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_XIN_CAO_GEN.get()).copy();
			_setstack.setCount(10);
			_modHandlerItem6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem7) {
			// a stack built from air is empty, and setCount(1) does not change that, so slots 7 to
			// 16 end up cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem8) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItem15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// index 16 is the last one written, so the layout needs a handler with at least 17
			// slots to be set in full.
			_modHandlerItem16.setStackInSlot(16, _setstack);
		}
	}
}
