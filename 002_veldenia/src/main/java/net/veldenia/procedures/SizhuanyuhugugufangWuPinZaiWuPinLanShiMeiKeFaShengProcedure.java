/*
 * Overwrites slots 0 through 16 of an item stack's item-handler capability with a fixed set of
 * contents. Slot 0 gets one YU_HU_GU_4, and slots 1, 2 and 4 get one YU_HU_GU_3 each. Slots 3, 9,
 * 10 and 11 get 64 GUCAIYUANSHI, and slot 5 gets 64 GUCAIXIANXUE. Slots 6, 7 and 8 get five each
 * of three WANSHOU items, and slots 12 to 16 are emptied. Each slot is written in its own block
 * that looks the capability up again. The method has no return value and touches no other state,
 * so calling it again only rewrites the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanyuhugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability may be absent or read-only. In either case instanceof fails and this slot
		// is skipped silently, as is every later slot, since each block repeats the same lookup
		// and check.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_4.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces whatever the slot held, with no merging. A slot that already
			// holds 10 YU_HU_GU_4 ends up with exactly 1.
			_modHandlerEntjgItemstack.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjgItemstack.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjgItemstack.setStackInSlot(2, _setstack);
		}
		// Counts are set directly with setCount, so slots 3, 9, 10 and 11 each end at 64
		// regardless of their previous contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgItemstack.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjgItemstack.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgItemstack.setStackInSlot(5, _setstack);
		}
		// Slots 6, 7 and 8 follow the same pattern with a count of 5 for each of their three
		// items.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUROU.get()).copy();
			_setstack.setCount(5);
			_modHandlerEntjgItemstack.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUPI.get()).copy();
			_setstack.setCount(5);
			_modHandlerEntjgItemstack.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUHUWANGYAN.get()).copy();
			_setstack.setCount(5);
			_modHandlerEntjgItemstack.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 repeat slot 3's contents, which puts 4 × 64 = 256 GUCAIYUANSHI in the
		// handler in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgItemstack.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgItemstack.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjgItemstack.setStackInSlot(11, _setstack);
		}
		// An ItemStack of AIR counts as empty whatever its count, so setCount(1) has no effect
		// here and the slot is cleared.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgItemstack.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgItemstack.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgItemstack.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgItemstack.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index written, so the handler is addressed as having at least 17
		// slots. Any slots above 16 keep their previous contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjgItemstack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjgItemstack.setStackInSlot(16, _setstack);
		}
	}
}
