/*
 * Overwrites the item handler inside the given stack with a fixed layout of seventeen slots, 0 to
 * 16. Slot 0 gets one LIAN_HU_GU_4 and slot 5 one LING_HU_GU. Slots 1 to 4 get 64 cherry logs, 64
 * sweet berries, 30 QIANLANGWANGROU and 64 GUCAIYUANSHI, the same items and counts
 * LingHuGu4GuGuFang1Procedure requires in menu slots 0 to 3. Slots 6 to 8 get 64 chicken, slots 9
 * to 11 get 64 GUCAIYUANSHI and slots 12 to 16 get air.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LingHuGu4GuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The capability is looked up again before every write; if the stack has no handler, or its
	 * handler is not an IItemHandlerModifiable, every check fails and the stack is left as it was.
	 */
	public static void execute(ItemStack itemstack) {
		// Item capabilities take no context, so null is passed.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh0)
			_modHandlerEntjgh0.setStackInSlot(0, new ItemStack(VeldeniaModItems.LIAN_HU_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh1) {
			// A fresh stack starts at count 1, so setCount(64) raises it to 64 cherry logs.
			ItemStack _setstack = new ItemStack(Blocks.CHERRY_LOG).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh2) {
			ItemStack _setstack = new ItemStack(Items.SWEET_BERRIES).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh3) {
			// The count here is 30, not 64, which is the count the menu check in
			// LingHuGu4GuGuFang1Procedure compares against.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANLANGWANGROU.get()).copy();
			_setstack.setCount(30);
			_modHandlerEntjgh3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh5)
			_modHandlerEntjgh5.setStackInSlot(5, (new ItemStack(VeldeniaModItems.LING_HU_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh6) {
			// Slots 6, 7 and 8 each get their own new stack of 64 chicken, so no two slots share
			// one ItemStack object.
			ItemStack _setstack = new ItemStack(Items.CHICKEN).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh7) {
			ItemStack _setstack = new ItemStack(Items.CHICKEN).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh8) {
			ItemStack _setstack = new ItemStack(Items.CHICKEN).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgh11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh12) {
			// An air stack counts as empty whatever its count, so after setCount(1) slots 12 to 16
			// still read as empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgh12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgh13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgh14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgh15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgh16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgh16.setStackInSlot(16, _setstack);
		}
	}
}
