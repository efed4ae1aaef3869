/*
 * Fills the inventory held inside a given item stack with a fixed set of contents. The stack's
 * item-handler capability is fetched afresh for every slot, and each of slots 0 through 16 is then
 * overwritten with a predefined stack, whatever it held before. Slots 0 to 6 receive specific
 * items in set amounts, and slots 7 to 16 are emptied. No state is kept between calls, so running
 * it again rewrites the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErzhuanhupeigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Writes seventeen slots in a row, each in its own block that looks up the capability, checks
	 * that it can be modified and sets one slot. The final layout is slot 0 HUPEI_GU ×1, slot 1
	 * FULIAN_GU ×1, slot 2 SHENGLIAN_GU ×1, slot 3 GUCAIYUANSHI ×50, slot 4 LUPI ×5, slot 5 LUJIAO
	 * ×5, slot 6 GUCAIYUANSHI ×50, and slots 7–16 empty. If the stack has no item-handler
	 * capability, or its handler is read-only, every block is skipped and the stack is left as it
	 * was.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The null context argument asks for the capability with no side. The result is null
			// when the stack offers none, and the instanceof pattern below then fails, so null
			// needs no separate check.
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			// Only a modifiable handler exposes setStackInSlot. A handler that merely implements
			// IItemHandler cannot be written this way and is left alone.
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				// A freshly built stack with its count forced to 1. Whatever already sat in slot 0
				// is replaced outright rather than merged or added to.
				ItemStack setStack = new ItemStack(VeldeniaModItems.HUPEI_GU.get()).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(0, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(VeldeniaModItems.FULIAN_GU.get()).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(1, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				// Slot 2 completes the three single-count items that fill the first three slots.
				ItemStack setStack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU.get()).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(2, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				// Slot 3 gets 50 of GUCAIYUANSHI, the largest count in the layout, and slot 6
				// below repeats exactly the same stack.
				ItemStack setStack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				setStack.setCount(50);
				_setter0.setStackInSlot(3, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				// Slots 4 and 5 each get five units of a different item.
				ItemStack setStack = new ItemStack(VeldeniaModItems.LUPI.get()).copy();
				setStack.setCount(5);
				_setter0.setStackInSlot(4, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(VeldeniaModItems.LUJIAO.get()).copy();
				setStack.setCount(5);
				_setter0.setStackInSlot(5, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				// A second GUCAIYUANSHI ×50, so a full run puts 100 of this item into the handler
				// across slots 3 and 6.
				ItemStack setStack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				setStack.setCount(50);
				_setter0.setStackInSlot(6, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				// An ItemStack of AIR counts as empty, and setting its count to 1 does not change
				// that. Writing it to slots 7 through 16 therefore clears those slots of any
				// earlier contents.
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(7, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(8, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(9, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(10, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(11, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(12, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(13, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(14, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				_setter0.setStackInSlot(15, setStack);
			}
		}
		{
			IItemHandler _iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_iitemhandlerit_itemstack_net_neoforged_neoforge_capabilities_Capabilities_ItemHandler_ITEM__allowNull instanceof IItemHandlerModifiable _setter0) {
				ItemStack setStack = new ItemStack(Blocks.AIR).copy();
				setStack.setCount(1);
				// Slot 16 is the last index written. The handler is assumed to have at least 17
				// slots for the whole layout to apply.
				_setter0.setStackInSlot(16, setStack);
			}
		}
	}
}
