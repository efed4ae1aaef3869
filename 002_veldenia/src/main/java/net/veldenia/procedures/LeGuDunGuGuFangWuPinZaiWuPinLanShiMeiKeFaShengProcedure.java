/*
 * Fills the item's own inventory, reached through its item handler capability, with a fixed
 * layout. Slots 0 to 8 hold one item each, except for 50 GUCAIYUANSHI in slots 4 and 8, and slots
 * 9 to 16 hold air. Slots 1 to 8 repeat, in order, the items that LeGuDunGuGuFangZhiZuoProcedure
 * requires in menu slots 0 to 7. Each slot is written in its own block that fetches the capability
 * again, and nothing is written when the stack exposes no modifiable handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LeGuDunGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot overwrites whatever the slot held, so calling this again resets the
		// layout rather than adding to it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LE_GU_DUN_GU.get()).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_GU_GU.get()).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.PAN_SHI_GU.get()).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// This is the only count other than one, and it is repeated for slot 8.
			_setstack.setCount(50);
			setSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			// PAN_SHI_GU fills both slot 3 and slot 7, just as the crafting check expects it at
			// two positions.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.PAN_SHI_GU.get()).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			setSlot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			// A stack of air counts as empty whatever its count, so slots 9 to 16 are cleared, not
			// filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable setSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			setSlot.setStackInSlot(16, _setstack);
		}
	}
}
