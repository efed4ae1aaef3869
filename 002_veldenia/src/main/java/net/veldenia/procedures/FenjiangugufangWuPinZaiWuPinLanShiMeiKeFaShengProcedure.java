/*
 * Fills the inventory held inside a given item stack with a fixed loadout: slots 0 to 8 receive
 * preset items and counts, and slots 9 to 16 are emptied. Each of the seventeen writes looks up
 * the stack's item-handler capability again and acts only when that handler is modifiable, so a
 * stack without one is left unchanged. Nothing is read from the existing contents; whatever sat in
 * those slots is overwritten and discarded.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FenjiangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The caller passes the stack whose contents are replaced, and slot indices up to 16 are
	 * written.
	 */
	public static void execute(ItemStack itemstack) {
		// getCapability with a null context asks the item for its handler. The instanceof pattern
		// skips absent or read-only handlers and binds the result for setStackInSlot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				// Each write builds a new stack and then sets its count explicitly, so the slot
				// gets exactly the amount set here rather than any default.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_2.get()).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU_2.get()).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				// Slots 4 and 8 each get a full stack of 64 of the same item, so the loadout holds
				// 128 of it across two slots.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				ciTransaction.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				// Slots 5 and 7 receive partial stacks of 10.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJIANQI.get()).copy();
				_setstack.setCount(10);
				ciTransaction.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				// This is a vanilla item taken directly from Items, so unlike the mod entries it
				// needs no .get() on a registry holder.
				ItemStack _setstack = new ItemStack(Items.DIAMOND_SWORD).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get()).copy();
				_setstack.setCount(10);
				ciTransaction.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				ciTransaction.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				// A stack of air counts as an empty stack even after setCount(1). This block and
				// the seven after it therefore clear slots 9 through 16 instead of placing items.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable ciTransaction) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				ciTransaction.setStackInSlot(16, _setstack);
			}
		}
	}
}
