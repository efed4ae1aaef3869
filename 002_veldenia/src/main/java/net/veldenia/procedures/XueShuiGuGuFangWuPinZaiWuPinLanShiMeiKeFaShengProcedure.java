/*
 * Fills a fixed layout into the inventory carried by the given item stack. It asks the stack for
 * its item-handler capability and, when that handler can be written slot by slot, overwrites slots
 * 0 through 16 one at a time. Slots 0 to 8 receive preset mod items and blocks in set counts, and
 * slots 9 to 16 are cleared. Nothing is read from the slots first, so whatever they held before is
 * discarded, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XueShuiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The only input is the stack whose inventory is rewritten, so callers decide when the layout
	 * is applied. If the stack has no item-handler capability, or its handler is not
	 * IItemHandlerModifiable, every block below is skipped and the stack is left unchanged.
	 */
	public static void execute(ItemStack itemstack) {
		// Each block looks the capability up again instead of reusing one handler. The null side
		// argument asks for the item's handler with no direction.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				// A fresh stack is built for each slot, so no two slots share one ItemStack
				// instance.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_SHUI_GU.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot outright; it neither stacks onto nor hands back
				// any previous contents.
				_modHandlerSet.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				// Slots 1 and 3 both get one SHUI_TI_GU, with LIU_SHUI_GU in slot 2 between them.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_TI_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LIU_SHUI_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_TI_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				// Slots 4 and 8 each get 50 GUCAIYUANSHI, so the layout places 100 of them in
				// total.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_modHandlerSet.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				// DUANLANGHUA comes from the block registry, and ItemStack accepts it as an
				// item-like. Slots 5 and 6 each get 10.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
				_setstack.setCount(10);
				_modHandlerSet.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
				_setstack.setCount(10);
				_modHandlerSet.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
				_setstack.setCount(30);
				_modHandlerSet.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_modHandlerSet.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				// From slot 9 through 16 the stack is built from air. An air stack counts as empty
				// whatever count is set, so these writes clear the slots instead of filling them.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSet.setStackInSlot(16, _setstack);
			}
		}
	}
}
