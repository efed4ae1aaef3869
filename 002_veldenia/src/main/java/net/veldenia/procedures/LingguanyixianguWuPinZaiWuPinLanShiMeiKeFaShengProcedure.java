/*
 * Fills the item handler attached to a given item stack with a fixed layout. Slots 0 through 8
 * receive specific items with fixed counts, and slots 9 through 16 are set to an empty stack,
 * which overwrites whatever those slots held. Each slot write fetches the capability from the
 * stack again and is skipped when the stack exposes no modifiable item handler, so calling this on
 * an item without an inventory changes nothing. Only the given stack's handler is touched; no
 * player or world state is read.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LingguanyixianguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Writes are positional and unconditional: any stack already in slots 0 to 16 is replaced, not
	 * merged, so calling this again resets the contents to the same layout.
	 */
	public static void execute(ItemStack itemstack) {
		// The lookup passes a null context. When the result is not an IItemHandlerModifiable, this
		// block is skipped, and each later block repeats the same lookup and check on its own.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_GUANG_YI_SHAN_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINGHUOGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHEXINGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// Slots 4 and 8 both receive this item with a count of 50 each, so the layout holds
			// 100 of it split across two slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			capSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// Slots 5 and 7 take vanilla items rather than mod items, each with a count of 10.
			ItemStack _setstack = new ItemStack(Items.BOOK).copy();
			_setstack.setCount(10);
			capSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINGXINGSHI.get()).copy();
			_setstack.setCount(10);
			capSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Items.ENDER_PEARL).copy();
			_setstack.setCount(10);
			capSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			capSlot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// A stack built from air counts as empty whatever count is set, so setCount(1) leaves
			// it empty and slot 9 ends up cleared; slots 10 to 16 below work the same way.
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
			// Slot 16 is the highest index this method writes to.
			capSlot.setStackInSlot(16, _setstack);
		}
	}
}
