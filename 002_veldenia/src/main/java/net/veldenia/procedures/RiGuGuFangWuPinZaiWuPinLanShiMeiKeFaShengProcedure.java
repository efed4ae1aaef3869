/*
 * Writes a fixed layout into the container carried by an item stack. Slot 0 gets one RI_GU, slot 1
 * one CUN_GUANG_YIN_2, slots 2 and 3 one CUN_GUANG_YIN each, slots 4 and 8 fifty GUCAIYUANSHI, and
 * slots 5 to 7 a clock each. Slots 9 to 16 are emptied. Each write replaces whatever the slot held
 * before, so running it twice gives the same result.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class RiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The slot indices 0 to 16 are fixed, so every write lands only if the stack's handler has at
	 * least 17 slots. Slots are written in ascending order, one block per slot.
	 */
	public static void execute(ItemStack itemstack) {
		// Each block looks the capability up again. A stack with no handler, or one whose slots
		// cannot be set directly, skips every block and is left unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack0) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.RI_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerSetstack0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack1) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get())).copy();
			_setstack.setCount(1);
			_modHandlerSetstack1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack2) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get())).copy();
			_setstack.setCount(1);
			_modHandlerSetstack2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack3) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get())).copy();
			_setstack.setCount(1);
			_modHandlerSetstack3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack4) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// Slots 4 and 8 are the only slots given more than one item. Each gets its own stack
			// of 50.
			_setstack.setCount(50);
			_modHandlerSetstack4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack5) {
			// Slots 5, 6 and 7 each receive a separate one-item clock stack rather than a single
			// stack of three.
			ItemStack _setstack = (new ItemStack(Items.CLOCK)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack6) {
			ItemStack _setstack = (new ItemStack(Items.CLOCK)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack7) {
			ItemStack _setstack = (new ItemStack(Items.CLOCK)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack8) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(50);
			_modHandlerSetstack8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack9) {
			// A stack made from air counts as empty whatever its count, so setCount(1) changes
			// nothing and slots 9 to 16 end up cleared.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack10) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack11) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack12) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack13) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack14) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack15) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written. Any slot past it keeps its contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetstack16) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSetstack16.setStackInSlot(16, _setstack);
		}
	}
}
