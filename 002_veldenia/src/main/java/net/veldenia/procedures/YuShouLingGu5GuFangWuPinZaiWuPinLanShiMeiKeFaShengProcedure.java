/*
 * Fills the item's own inventory, reached through its item-handler capability, with a fixed
 * loadout. Slot 0 gets one YU_SHOU_LING_GU_5, slots 1–3 one YU_SHOU_LING_GU_4 each, slots 4–6 one
 * YU_SHOU_LING_GU_3 each and slots 7–8 one YU_SHOU_LING_GU_2 each. Slots 9–11 get 64 GUCAIYUANSHI
 * each, and slots 12–16 are emptied. Each slot's earlier contents are overwritten, not merged, so
 * the result does not depend on what the item held before.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no state, so repeated calls restore the same loadout each time.
 */
public class YuShouLingGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for every slot, with a null context. If the stack
		// exposes no handler, or one that is not IItemHandlerModifiable, every block is skipped
		// and the item is left as it was. Slots are addressed by fixed index, so the writes assume
		// a handler with at least 17 slots (0–16).
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			// Each slot gets its own new ItemStack instance, so no two slots share one mutable
			// stack.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_5.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			// Slots 9–11 are replaced with whole stacks of 64 rather than added to. Repeated calls
			// therefore reset them to 64 instead of growing them.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjltwp.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjltwp.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjltwp.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			// An ItemStack of air is an empty stack whatever count is set on it. Writing it
			// therefore clears slots 12–16 rather than placing anything there.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjltwp) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjltwp.setStackInSlot(16, _setstack);
		}
	}
}
