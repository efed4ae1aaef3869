/*
 * Writes a fixed loadout into the stack's item-handler capability. Slots 0 to 11 get new stacks of
 * registered items with set counts, and slots 12 to 16 are overwritten with empty AIR stacks. Each
 * slot is written in its own block, and each block looks the capability up again. A block does
 * nothing unless the handler is an IItemHandlerModifiable, so a stack without one is left
 * unchanged. Earlier slot contents are replaced, not merged or handed back, so repeated calls end
 * with the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShengqiGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched with a null context, and the same lookup is repeated before
		// every slot, so each write depends on its own check.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			// A new ItemStack is built for every slot, so no two slots share one mutable instance,
			// and shrinking one slot later cannot change another.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SHENGQIGU.get())).copy();
			_setstack.setCount(1);
			// setStackInSlot overwrites slot 0 outright, so whatever it held before is discarded.
			srcinventory.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.YUANQI_GU_4.get())).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.XI_GU_3.get())).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.HU_GU_3.get())).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.HEDAN_4.get())).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.HEYU_4.get())).copy();
			// Counts differ by slot: 1 for slots 0 to 4, 10 for slots 5 and 6, 20 for slot 7, 40
			// for slot 8 and 64 for slots 9 to 11.
			_setstack.setCount(10);
			srcinventory.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.WUZHUANSHENGQI.get())).copy();
			_setstack.setCount(10);
			srcinventory.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SIZHUANSHENGQI.get())).copy();
			_setstack.setCount(20);
			srcinventory.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SANZHUANSHENGQI.get())).copy();
			_setstack.setCount(40);
			srcinventory.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			// Slots 9, 10 and 11 each receive 64 SIZHUANYUANQI, which is 192 in total across the
			// three slots.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SIZHUANYUANQI.get())).copy();
			_setstack.setCount(64);
			srcinventory.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SIZHUANYUANQI.get())).copy();
			_setstack.setCount(64);
			srcinventory.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SIZHUANYUANQI.get())).copy();
			_setstack.setCount(64);
			srcinventory.setStackInSlot(11, _setstack);
		}
		// Remaining slots are cleared
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			// A stack of AIR is empty whatever count is set on it, so this leaves slot 12, like
			// slots 13 to 16 below, empty. Anything it held is overwritten and not given back.
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable srcinventory) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			srcinventory.setStackInSlot(16, _setstack);
		}
	}
}
