/*
 * Writes a fixed layout of stacks into the item handler capability of a given item stack,
 * overwriting whatever each slot held. Single items go into slots 0 to 3, larger stacks into slots
 * 4 to 7, and air stacks into slots 8 to 16. Each slot write fetches the capability afresh and
 * goes ahead only when the handler is modifiable, so a stack without such a handler is left
 * untouched. Nothing is merged or returned, so earlier contents are lost.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YanShangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's inventory with the recipe ingredients; slots 8 to 16 are cleared.
	public static void execute(ItemStack itemstack) {
		// The capability is looked up with a null context, and the same modifiable check is
		// repeated before every one of the seventeen slot writes below. If the check fails, only
		// that slot is skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YANSHANGGU.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces the slot outright; the stack that was there before is
				// discarded rather than handed back.
				capSlot.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIZHUOGU.get()).copy();
				_setstack.setCount(1);
				// Slots 1 and 3 both receive SHIZHUOGU, so the finished layout holds two of it in
				// total.
				capSlot.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JISHIGU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIZHUOGU.get()).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.ZHOUHUICAO.get()).copy();
				// From slot 4 on, the counts are larger. The block entry is passed straight to the
				// ItemStack constructor, which gives its item form: 50 here and 30 of SHIKEJUN in
				// slot 5.
				_setstack.setCount(50);
				capSlot.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copy();
				_setstack.setCount(30);
				capSlot.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(30);
				capSlot.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_DU_3.get()).copy();
				_setstack.setCount(10);
				// Slot 7 holds 10 and is the last slot of the layout with real contents.
				capSlot.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				// An ItemStack of air counts as empty whatever its count, so setCount(1) puts
				// nothing in the slot. This block and the eight after it therefore leave slots 8
				// to 16 empty.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capSlot.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the highest index written, so the handler is expected to expose at
				// least 17 slots.
				capSlot.setStackInSlot(16, _setstack);
			}
		}
	}
}
