/*
 * Fills the inventory carried inside an item stack with a fixed set of contents, overwriting
 * whatever the slots held before. execute reads the stack's item-handler capability and, when it
 * can be set slot by slot, writes slots 0 through 16 in order: seven slots get set items and
 * counts, and the remaining ten are cleared with air. Each slot is written in its own block that
 * looks the capability up again. A stack without a modifiable handler is left untouched, so the
 * call then has no effect rather than failing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DongchagugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes the container stack itself; calling it again resets the slots to the same contents and
	 * discards anything added or removed since.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The null side asks for the stack's own handler; the instanceof pattern skips
			// handlers that cannot be set slot by slot and binds the rest as capSlot for the
			// write.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				// A fresh stack is built for every slot, so no two slots share one ItemStack
				// instance; setCount then fixes the amount, here 1.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DONGCHAGU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(0, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANYUMAOGU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(1, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONGSUOGU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(2, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Slot 3 holds 64 items, the largest count written here; slots 4 and 6 hold 5 and
				// the other filled slots hold 1.
				_setstack.setCount(64);
				capSlot.setStackInSlot(3, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				// JIEKONGHUA comes from the block registry, so the ItemStack is built from the
				// block and holds its item form.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.JIEKONGHUA.get()).copy();
				_setstack.setCount(5);
				capSlot.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUBAOYAN.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(5, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAOYAN.get()).copy();
				_setstack.setCount(5);
				capSlot.setStackInSlot(6, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				// An air stack counts as empty in Minecraft, so slots 7 to 16 end up cleared, and
				// the count of 1 set on it does not make them hold anything.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(7, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(12, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(13, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(14, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(15, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(16, _setstack);
			}
		}
	}
}
