/*
 * Overwrites the first 17 slots of the stack's item-handler capability with one fixed set of
 * contents, replacing whatever they held each time it runs. Slots 0 to 11 get HUILIAN_GU_4, two
 * HUILIAN_GU_3, QIANGLIAN_GU, FULIAN_GU_2 twice, LUROU_4, ten LUPI_3 and four stacks of 64
 * GUCAIYUANSHI, and slots 12 to 16 are emptied. The handler is looked up again in every block. A
 * stack whose capability is absent or not modifiable is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanhuilianguGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The handler needs at least 17 slots, since indexes 0 through 16 are written. The stack is
	 * changed in place and nothing is returned.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The instanceof pattern casts and null-checks in one step, so a read-only or missing
			// handler skips this slot without error.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				// A new stack with no setCount holds one item, so this slot and the other
				// single-item slots each get exactly one.
				_modhandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.HUILIAN_GU_4.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(1, new ItemStack(VeldeniaModItems.HUILIAN_GU_3.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(2, new ItemStack(VeldeniaModItems.HUILIAN_GU_3.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(3, new ItemStack(VeldeniaModItems.QIANGLIAN_GU.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				// The count is set to 64 here and again in slots 9 to 11, which gives 256
				// GUCAIYUANSHI spread over four slots.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modhandler.setStackInSlot(4, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(5, new ItemStack(VeldeniaModItems.FULIAN_GU_2.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(6, new ItemStack(VeldeniaModItems.FULIAN_GU_2.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(7, new ItemStack(VeldeniaModItems.LUROU_4.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				// LUPI_3 is the only entry whose count is neither 1 nor 64; it gets ten items.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LUPI_3.get()).copy();
				_setstack.setCount(10);
				_modhandler.setStackInSlot(8, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modhandler.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modhandler.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modhandler.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				// A stack of AIR is the empty stack, so writing it clears the slot rather than
				// placing an item. Slots 13 to 16 do the same, and anything stored there before is
				// replaced.
				_modhandler.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
			}
		}
	}
}
