/*
 * Writes a fixed set of stacks into the item handler that the given stack exposes as a capability,
 * covering slots 0 to 16. Slots 0 to 5 get mod items and slots 6 to 16 get air stacks, which count
 * as empty. Each call therefore rewrites the whole layout and throws away whatever was put in
 * those slots. If the stack has no modifiable handler, every step is skipped and nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XueyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The stack's own item is never checked, and the only guard is the capability lookup that is
	 * repeated before each slot write.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The handler must be modifiable because setStackInSlot is declared on
			// IItemHandlerModifiable, so a handler that fails this instanceof keeps the slot's
			// contents.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				// A new stack is built for each slot, so no two slots share one ItemStack instance
				// and changing one slot cannot change another.
				ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.XUEYIGU.get()).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(0, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.HUO_GU.get()).copy();
				_setstackcopy.setCount(1);
				// Slot 1 holds HUO_GU, after the XUEYIGU in slot 0.
				_setstack.setStackInSlot(1, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				// Slots 2 and 3 each get one TIEXUEGU, so the layout holds two of that item in
				// separate stacks.
				ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.TIEXUEGU.get()).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(2, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.TIEXUEGU.get()).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(3, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// Slots 4 and 5 are the only ones filled with 30 items instead of 1.
				_setstackcopy.setCount(30);
				_setstack.setStackInSlot(4, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				// The GUCAIXIANXUE written here is the same item that the Xueyigu procedure takes
				// from the offhand to lower its stack's damage value.
				ItemStack _setstackcopy = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
				_setstackcopy.setCount(30);
				_setstack.setStackInSlot(5, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				// An air stack is empty whatever its count, so setCount(1) still leaves slot 6
				// empty, and slots 7 to 16 repeat this to clear them.
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(6, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(7, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(8, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(9, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(10, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(11, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(12, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(13, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(14, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				_setstack.setStackInSlot(15, _setstackcopy);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _setstack) {
				ItemStack _setstackcopy = new ItemStack(Blocks.AIR).copy();
				_setstackcopy.setCount(1);
				// Slot 16 is the last index written, so any slots above it keep their contents.
				_setstack.setStackInSlot(16, _setstackcopy);
			}
		}
	}
}
