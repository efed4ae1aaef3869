/*
 * Overwrites slots 0 through 16 of the item handler attached to the given stack with a fixed
 * layout. Slots 0–3 and 5–7 each get one item, slots 4 and 8 get stacks of 50 GUCAIYUANSHI, and
 * slots 9–16 get empty air stacks. Each slot write looks up the capability again and goes ahead
 * only when it is an IItemHandlerModifiable, so a stack without one is left untouched. Whatever
 * the slots held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DaBuLiuXingGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The handler must expose at least 17 slots for every write below to land; the stack passed in
	 * is changed in place and nothing is returned.
	 */
	public static void execute(ItemStack itemstack) {
		// A null capability fails the instanceof test, so this slot is skipped rather than
		// throwing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(0, new ItemStack(VeldeniaModItems.DA_BU_LIU_XING_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(1, new ItemStack(VeldeniaModItems.XING_BAN_DIAN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(2, new ItemStack(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(3, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// new ItemStack(item) gives a count of one, so the count is raised to 50 before the
			// stack goes into slot 4.
			_setstack.setCount(50);
			_ih.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(5, new ItemStack(VeldeniaModItems.XINGGUANGGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(6, new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(7, new ItemStack(VeldeniaModItems.XINGHUOGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih) {
			// Same 50-count material stack as slot 4, placed in slot 8.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_ih.setStackInSlot(8, _setstack);
		}
		// An ItemStack of air counts as empty, so slots 9 to 16 are cleared rather than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ih)
			_ih.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
