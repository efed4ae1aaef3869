/*
 * Overwrites the item handler inside a container item stack with one fixed layout. Slots 0-8 get
 * specific mod items: 64 of GUCAIYUANSHI in slots 4 and 8, and one of each other item. Slots 9-16
 * get air. Each slot write fetches the stack's item capability again and acts only if it is an
 * IItemHandlerModifiable, so a stack without one is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds one stateless static procedure that needs only the container stack, not a level or an
 * entity.
 */
public class NaoHaiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the container item's slots with a fixed set of contents; slots 9-16 are cleared.
	public static void execute(ItemStack itemstack) {
		// The null context asks for the item's handler without a side. setStackInSlot replaces
		// whatever is already in the slot rather than merging, so the earlier contents of slots
		// 0-16 are lost. The handler must accept indexes up to 16, so it needs at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// copy() of a freshly built stack gives an equal, independent stack, and setCount then
			// fixes the amount at 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.NAO_HAI_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHANSUIJIGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAZHIGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DADAHUIGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// The two raw-material slots are filled to 64, the usual full stack size, while every
			// other item slot holds 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YOU_XUE_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_XUE_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAOHUIGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// An ItemStack of air counts as empty whatever its count, so setCount(1) here puts
			// nothing into the slot, and slots 9 through 16 end up empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last one written, so any slots past it in the handler keep what they
			// had.
			capSlot.setStackInSlot(16, _setstack);
		}
	}
}
