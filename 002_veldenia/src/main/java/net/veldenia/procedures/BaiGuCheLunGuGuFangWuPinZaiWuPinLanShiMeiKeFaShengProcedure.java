/*
 * Writes a fixed layout into the first 17 slots of an item stack's own item handler. Slot 0 gets
 * one BAI_GU_CHE_LUN_GU, and slots 1 to 4 get 64 bone blocks each. Slots 5 and 6 get one
 * JINGTIEGUGU each, slots 7 and 8 one TIE_GU_GU each, and slots 9 to 11 sixty-four GUCAIYUANSHI
 * each. Slots 12 to 16 are emptied. Every call overwrites these slots whatever they held, so
 * changes made to them last only until the next call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BaiGuCheLunGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each slot is written in its own block that looks up the capability again. If the stack
	 * exposes no modifiable item handler, every block is skipped and nothing changes. The handler
	 * is expected to have at least 17 slots, since indices 0 to 16 are all written.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 holds a single BAI_GU_CHE_LUN_GU. A new stack is built for each slot, so no two
		// slots share one ItemStack instance.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_GU_CHE_LUN_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		// Slots 1 to 4 each receive their own 64-count stack of bone blocks, which is the usual
		// full stack for that block.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.BONE_BLOCK).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.BONE_BLOCK).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.BONE_BLOCK).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.BONE_BLOCK).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 6 hold one JINGTIEGUGU each, and slots 7 and 8 hold one TIE_GU_GU each.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEGUGU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEGUGU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_GU_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_GU_GU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		// Slots 9 to 11 each hold a full 64 GUCAIYUANSHI.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		// A stack of air counts as empty even with count 1, so slots 12 to 16 are cleared rather
		// than filled. Anything placed there is removed.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written; any slots past it are left as they were.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
