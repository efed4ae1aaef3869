/*
 * Overwrites slots 0 to 16 of the item handler exposed by the given stack with a fixed layout.
 * Slot 0 gets one HUAN_YING_YUE_GU, slot 1 one YUE_MANG_GU, and slots 2 and 3 one
 * YOU_YING_SUI_XING_GU each. Slots 4 and 8 get 64 GUCAIYUANSHI, slots 5 to 7 one each of
 * Y_YIN_SHI_GU, YIN_LIN_GU and YUE_GUANG_GU, and slots 9 to 16 are emptied. Each call replaces
 * whatever those slots held, so any change made to them in between is undone. If the stack exposes
 * no handler, or one that is not IItemHandlerModifiable, nothing is written.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuanYingYueGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for every slot, with a null context. Each block stands
		// alone, so removing or reordering one leaves the other slots as they are.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUAN_YING_YUE_GU.get()).copy();
			// A new ItemStack already has a count of 1. The explicit setCount only matters in the
			// blocks that ask for 64.
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			// Slots 1 to 8 hold the same items, in the same order, that
			// HuanYingYueGuGuFangZhiZuoProcedure checks in menu slots 0 to 7.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_MANG_GU.get()).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YOU_YING_SUI_XING_GU.get()).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YOU_YING_SUI_XING_GU.get()).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Setting 64 fills the slot with a full stack of GUCAIYUANSHI, unlike the single items
			// in the other slots.
			_setstack.setCount(64);
			_ihmHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.Y_YIN_SHI_GU.get()).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIN_LIN_GU.get()).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_GUANG_GU.get()).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_ihmHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			// A stack of air always counts as empty, whatever its count. Setting the count to 1
			// therefore still leaves slots 9 to 16 empty, clearing anything placed there.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written, so any higher slots the handler has keep their
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihmHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
