/*
 * Writes a fixed layout into the item handler that the given stack exposes as a capability. Slots
 * 0 to 6 receive seven ingredient stacks with set counts, and slots 7 to 16 each receive an air
 * stack. Each slot is written in its own block, which looks up the capability again and does
 * nothing when the stack has no handler or one that cannot be set directly. Whatever a slot held
 * before is replaced rather than merged, so a repeated call restores the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no state; the single static method carries the whole behaviour and needs only the stack
 * whose inventory it rewrites.
 */
public class ErzhuanfanrangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's inventory with the recipe ingredients; slots 7 to 16 are cleared.
	public static void execute(ItemStack itemstack) {
		{
			// Only a modifiable handler allows direct slot writes. A null result from
			// getCapability, or a handler of another kind, fails the instanceof test and leaves
			// _modInv null, so this block is skipped.
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				// A fresh stack is built for each slot, so no two slots share one ItemStack
				// instance. setCount then fixes the amount, since the constructor gives a count of
				// one.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRAN_GU.get()).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU.get()).copy();
				_setstack.setCount(1);
				// Slots 1 and 3 both receive the same item, one of each, so this item appears
				// twice in the layout.
				_modInv.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU.get()).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU.get()).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LUJIAO.get()).copy();
				// The bulk ingredients get larger counts: 10 here and in slot 5, and 50 in slot 6.
				_setstack.setCount(10);
				_modInv.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LUROU.get()).copy();
				_setstack.setCount(10);
				_modInv.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(50);
				_modInv.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				// An air stack is treated as empty even after setCount(1), so writing it leaves
				// the slot holding nothing rather than a visible item.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modInv.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandlerModifiable _modInv = null;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _mi)
				_modInv = _mi;
			if (_modInv != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// The highest index written is 16, so the handler must expose at least 17 slots
				// for every write to land.
				_modInv.setStackInSlot(16, _setstack);
			}
		}
	}
}
