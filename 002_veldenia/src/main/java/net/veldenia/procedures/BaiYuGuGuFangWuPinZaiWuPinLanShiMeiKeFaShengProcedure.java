/*
 * Overwrites the inventory stored in the given item stack's item-handler capability with a fixed
 * layout: one each of BAI_YU_GU, YU_PI_GU and BAI_SHI_GU in slots 0–2, 50 GUCAIYUANSHI in slot 3,
 * and 10 emeralds and 10 diamonds in slots 4 and 5. Slots 6 through 16 are cleared. Each slot is
 * written in its own block, and each block looks up the capability again. The sequence
 * YU_PI_GU…AIR that BaiYuGuGuFangZhiZuoProcedure checks in menu slots 0–7 appears here in handler
 * slots 1–8.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BaiYuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * Does nothing if the stack exposes no item handler, or exposes one that is not modifiable.
	 * Any existing slot contents are replaced without being returned or dropped, so whatever a
	 * player placed in slots 0–16 is lost on each call. Slots above 16 are left untouched.
	 */
	public static void execute(ItemStack itemstack) {
		// The same capability lookup with a null context is repeated before every write. A handler
		// that appears or disappears between writes therefore changes which slots get set.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				// A new stack already has a count of 1, and the copy gives an equal fresh stack.
				// setCount then fixes the amount stored in this slot.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_PI_GU.get()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_SHI_GU.get()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				// This is the only slot with a count of 50. A handler with a lower per-slot limit
				// may still accept it, because setStackInSlot is a direct write rather than an
				// insert.
				_setstack.setCount(50);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				// Vanilla items are used for slots 4 and 5, with 10 each, for example 10 emeralds
				// then 10 diamonds.
				ItemStack _setstack = new ItemStack(Items.EMERALD).copy();
				_setstack.setCount(10);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Items.DIAMOND).copy();
				_setstack.setCount(10);
				itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				// An ItemStack of air counts as empty whatever its count, so this write and the
				// ten like it that follow clear slots 6–16.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			{
				// This is the last write, to slot 16. A handler with fewer slots than this layout
				// is not checked for here.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(16, _setstack);
			}
		}
	}
}
