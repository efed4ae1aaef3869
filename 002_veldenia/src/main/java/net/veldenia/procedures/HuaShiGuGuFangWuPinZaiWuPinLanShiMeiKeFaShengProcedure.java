/*
 * Fills the first 17 slots of an item stack's own item-handler capability with a fixed layout.
 * Slot 0 holds one HUA_SHI_GU. Slots 1–5 hold five porkchops, twenty GUCAIYUANSHI, one black dye,
 * one ZHI_XIN_CAO_GEN and one white dye. Slots 6–16 are emptied. Slots 1–5 here carry the same
 * items, in the same order, that the crafting procedure reads from menu slots 0–4. The capability
 * is looked up again for each slot, and a slot is written only when the handler can be modified.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuaShiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// A null capability or one that cannot be modified fails the instanceof test, so that slot
		// is silently left unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_0) {
			ItemStack _setstack_0 = new ItemStack(VeldeniaModItems.HUA_SHI_GU.get()).copy();
			_setstack_0.setCount(1);
			// setStackInSlot replaces the slot's contents outright rather than merging with what
			// is already there.
			_modHandlerEntity_0.setStackInSlot(0, _setstack_0);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_1) {
			// Slot 1 is the only stack of more than one ingredient besides slot 2. It holds five
			// porkchops.
			ItemStack _setstack_1 = new ItemStack(Items.PORKCHOP).copy();
			_setstack_1.setCount(5);
			_modHandlerEntity_1.setStackInSlot(1, _setstack_1);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_2) {
			// Slot 2 receives twenty GUCAIYUANSHI.
			ItemStack _setstack_2 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack_2.setCount(20);
			_modHandlerEntity_2.setStackInSlot(2, _setstack_2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_3) {
			// Slots 3 to 5 each receive one dye or root, alternating black dye, ZHI_XIN_CAO_GEN
			// and white dye.
			ItemStack _setstack_3 = new ItemStack(Items.BLACK_DYE).copy();
			_setstack_3.setCount(1);
			_modHandlerEntity_3.setStackInSlot(3, _setstack_3);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_4) {
			ItemStack _setstack_4 = new ItemStack(VeldeniaModItems.ZHI_XIN_CAO_GEN.get()).copy();
			_setstack_4.setCount(1);
			_modHandlerEntity_4.setStackInSlot(4, _setstack_4);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_5) {
			ItemStack _setstack_5 = new ItemStack(Items.WHITE_DYE).copy();
			_setstack_5.setCount(1);
			_modHandlerEntity_5.setStackInSlot(5, _setstack_5);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_6) {
			// A stack built from air counts as empty, and setCount(1) does not change that. So
			// slots 6 through 16 end up cleared, not holding an item.
			ItemStack _setstack_6 = new ItemStack(Blocks.AIR).copy();
			_setstack_6.setCount(1);
			_modHandlerEntity_6.setStackInSlot(6, _setstack_6);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_7) {
			ItemStack _setstack_7 = new ItemStack(Blocks.AIR).copy();
			_setstack_7.setCount(1);
			_modHandlerEntity_7.setStackInSlot(7, _setstack_7);
		}
		// The same clearing repeats for each slot up to 16. A handler with fewer slots would need
		// these blocks removed.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_8) {
			ItemStack _setstack_8 = new ItemStack(Blocks.AIR).copy();
			_setstack_8.setCount(1);
			_modHandlerEntity_8.setStackInSlot(8, _setstack_8);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_9) {
			ItemStack _setstack_9 = new ItemStack(Blocks.AIR).copy();
			_setstack_9.setCount(1);
			_modHandlerEntity_9.setStackInSlot(9, _setstack_9);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_10) {
			ItemStack _setstack_10 = new ItemStack(Blocks.AIR).copy();
			_setstack_10.setCount(1);
			_modHandlerEntity_10.setStackInSlot(10, _setstack_10);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_11) {
			ItemStack _setstack_11 = new ItemStack(Blocks.AIR).copy();
			_setstack_11.setCount(1);
			_modHandlerEntity_11.setStackInSlot(11, _setstack_11);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_12) {
			ItemStack _setstack_12 = new ItemStack(Blocks.AIR).copy();
			_setstack_12.setCount(1);
			_modHandlerEntity_12.setStackInSlot(12, _setstack_12);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_13) {
			ItemStack _setstack_13 = new ItemStack(Blocks.AIR).copy();
			_setstack_13.setCount(1);
			_modHandlerEntity_13.setStackInSlot(13, _setstack_13);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_14) {
			ItemStack _setstack_14 = new ItemStack(Blocks.AIR).copy();
			_setstack_14.setCount(1);
			_modHandlerEntity_14.setStackInSlot(14, _setstack_14);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_15) {
			ItemStack _setstack_15 = new ItemStack(Blocks.AIR).copy();
			_setstack_15.setCount(1);
			_modHandlerEntity_15.setStackInSlot(15, _setstack_15);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity_16) {
			ItemStack _setstack_16 = new ItemStack(Blocks.AIR).copy();
			_setstack_16.setCount(1);
			// Slot 16 is the last one written, so the layout covers exactly 17 slots.
			_modHandlerEntity_16.setStackInSlot(16, _setstack_16);
		}
	}
}
