/*
 * Overwrites slots 0 to 16 of the item handler that the stack exposes with a fixed set of
 * contents. Each of the seventeen steps fetches the capability again and writes only when it is an
 * IItemHandlerModifiable. A stack without one is left untouched. Slots 0 to 11 receive set item
 * types and counts, and slots 12 to 16 are emptied. Whatever the slots held before is replaced,
 * not merged or handed back to anyone.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Jianmeigu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The null context asks for the handler of the item itself, and setStackInSlot puts the
		// new stack in place of whatever slot 0 held.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			// Copying a newly built stack leaves slot 0 with its own single JIANMEIGU_5.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU_5.get()).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			// Slots 1 and 2 each receive a separate single JIANMEIGU stack rather than one shared
			// stack of two.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU.get()).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMEIGU.get()).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			// Slot 4 and slots 8 through 11 all receive 64 GUCAIYUANSHI, five stacks of 64 for 320
			// in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_ihForge.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			// Slot 5 takes 10 SIZHUANJIANQI, while slots 6 and 7 take 30 and 60 SANZHUANJIANQI, 90
			// of that item across the two.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANJIANQI.get()).copy();
			_setstack.setCount(10);
			_ihForge.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANJIANQI.get()).copy();
			_setstack.setCount(30);
			_ihForge.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANJIANQI.get()).copy();
			_setstack.setCount(60);
			_ihForge.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_ihForge.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_ihForge.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_ihForge.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_ihForge.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			// An AIR stack counts as empty whatever its count, so writing it clears slot 12. The
			// same holds for slots 13 to 16 below.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written, so any slot above it keeps its current contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihForge) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihForge.setStackInSlot(16, _setstack);
		}
	}
}
