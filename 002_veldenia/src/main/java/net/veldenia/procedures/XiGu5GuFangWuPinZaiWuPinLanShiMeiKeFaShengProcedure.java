/*
 * Overwrites the stack's own item handler with a fixed layout of 17 slots on each call. Slot 0
 * gets one XI_GU_5, slots 1 and 2 one XI_GU_4 each, slot 3 one XI_GU_3 and slot 4 one XI_GU_2.
 * Slots 5 to 8 get ten each of HEYU_4, SIZHUANYUANQI, SIZHUANSHUIQI and SIZHUANSHENGQI, slots 9 to
 * 11 get 64 SIZHUANYUANQI each, and slots 12 to 16 are emptied. Whatever those slots held
 * beforehand is discarded, so the layout comes back even after items are taken out.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XiGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every slot. If the stack has no item handler,
		// or its handler is not an IItemHandlerModifiable, every block is skipped and nothing
		// changes. Writing up to index 16 needs a handler with at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_5.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright rather than merging, so a slot holding
			// another item or a partial count ends up with exactly this stack.
			_ihandlerModifiableItemStack.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_4.get()).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(1, _setstack);
		}
		// Slots 1 and 2 both get XI_GU_4 as two separate single items rather than one slot holding
		// two.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_4.get()).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_3.get()).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_2.get()).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEYU_4.get()).copy();
			_setstack.setCount(10);
			_ihandlerModifiableItemStack.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(10);
			_ihandlerModifiableItemStack.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANSHUIQI.get()).copy();
			_setstack.setCount(10);
			_ihandlerModifiableItemStack.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANSHENGQI.get()).copy();
			_setstack.setCount(10);
			_ihandlerModifiableItemStack.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			// Slots 9 to 11 together hold 192 SIZHUANYUANQI; with the 10 in slot 6, that makes 202
			// of it in the handler.
			_setstack.setCount(64);
			_ihandlerModifiableItemStack.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			_ihandlerModifiableItemStack.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			_ihandlerModifiableItemStack.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			// A stack of Blocks.AIR counts as empty whatever its count, so setCount(1) has no
			// effect and slots 12 to 16 end up cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written, so a handler with more slots keeps whatever lies
		// beyond it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihandlerModifiableItemStack) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_ihandlerModifiableItemStack.setStackInSlot(16, _setstack);
		}
	}
}
