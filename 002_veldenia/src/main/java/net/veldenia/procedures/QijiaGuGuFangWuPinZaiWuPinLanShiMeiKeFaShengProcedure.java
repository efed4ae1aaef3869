/*
 * Overwrites the first seventeen slots of the stack's item-handler capability with a fixed
 * loadout: single items in slots 0 to 5, stacks of 10, 20 and 40 in slots 6 to 8, full stacks of
 * 64 in slots 9 to 11, and air in slots 12 to 16. Each slot is written in its own step, which
 * fetches the capability again and is skipped when the handler is absent or not modifiable.
 * Whatever a slot held before is replaced, not returned or dropped.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QijiaGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Item-handler capabilities take a Void context, so null is passed; slot 0 receives one
		// YINQIJIAGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YINQIJIAGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet0.setStackInSlot(0, _setstack);
		}
		// Each step builds a fresh stack, so no two slots share an ItemStack instance; slot 1 gets
		// one YUANQI_GU_4.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANQI_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YINGQIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEDAN_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet5) {
			// Slot 5 repeats the YINGQIGU already placed in slot 3, so the loadout holds two of it
			// in separate slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YINGQIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet6) {
			// Counts rise from here: 10 in slot 6, then 20 in slot 7 and 40 in slot 8.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WUZHUANJINQI.get()).copy();
			_setstack.setCount(10);
			_modHandlerSet6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANLIQI.get()).copy();
			_setstack.setCount(20);
			_modHandlerSet7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANSHENGQI.get()).copy();
			_setstack.setCount(40);
			_modHandlerSet8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet9) {
			// Slots 9, 10 and 11 each get their own full stack of 64 SIZHUANYUANQI rather than one
			// merged stack.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet12) {
			// An air stack is empty whatever its count, so writing it to slots 12 to 16 clears
			// them, and setCount(1) does not change that.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last slot written, so any slots past it keep their old contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet16.setStackInSlot(16, _setstack);
		}
	}
}
