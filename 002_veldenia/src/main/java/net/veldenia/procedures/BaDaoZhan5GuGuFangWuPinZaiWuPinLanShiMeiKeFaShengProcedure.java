/*
 * Fills the inner item handler of the given stack with a fixed layout: slots 0 to 11 get set items
 * and counts, and slots 12 to 16 are emptied. Each slot write looks up the capability again and
 * happens only when the handler is an IItemHandlerModifiable, so a stack without such a handler is
 * left as it is. Each call overwrites whatever those seventeen slots held, so running it again
 * restores the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BaDaoZhan5GuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The stack must be non-null, because the first capability lookup runs with no null check.
	 */
	public static void execute(ItemStack itemstack) {
		// A new stack has a count of 1 by default, so slot 0 needs no setCount call to hold a
		// single BA_DAO_ZHAN_GU_5.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_5.get()).copy());
		// Slots 1 and 3 both receive one BA_DAO_ZHAN_GU_4, and slot 2 between them gets one
		// BA_DAO_ZHAN_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot3.setStackInSlot(3, _setstack);
		}
		// GUCAIYUANSHI fills slots 4, 9, 10 and 11 at 64 each, so the full layout holds 256 of it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot4.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 7 take stacks of 10, the only counts in the layout other than 1 and 64.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANLANGWUROU.get()).copy();
			_setstack.setCount(10);
			_modHandlerSlot5.setStackInSlot(5, _setstack);
		}
		// Slots 6 and 8 both receive a single GUANG_HONG_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUANG_HONG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WAWANSHOUWANGLANGYAN.get()).copy();
			_setstack.setCount(10);
			_modHandlerSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUANG_HONG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot11.setStackInSlot(11, _setstack);
		}
		// A stack built from air is empty whatever count is set, so setCount(1) has no effect and
		// slots 12 to 16 end up empty.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index written, so the handler needs at least 17 slots to hold the
		// full layout.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot16.setStackInSlot(16, _setstack);
		}
	}
}
