/*
 * Fills the item handler carried by a given item stack with a fixed layout of 17 slots. Slot 0
 * gets one GU_QIANG_GU. Slots 1–4 get five bones, ten sticks, one iron ingot and fifteen
 * GUCAIYUANSHI. Slots 5–16 are overwritten with empty stacks. Every slot is written through its
 * own lookup of the stack's item-handler capability. If the stack has no such handler, or the
 * handler is not an IItemHandlerModifiable, nothing is changed. The four ingredient types are the
 * same ones that GuQiangGuGuFangZhiZuoProcedure checks for, though that check ignores counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuQiangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Overwrites slots 0 through 16 of the stack's inventory in index order. Whatever the slots
	 * held before is replaced, not merged, so calling it twice leaves the same contents as calling
	 * it once.
	 */
	public static void execute(ItemStack itemstack) {
		{
			IItemHandlerModifiable themenu;
			// Each block repeats the capability lookup. When the lookup gives null or a handler
			// that cannot be modified, themenu stays null and only this slot's write is skipped.
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt98 && _himt98 != null ? _himt98 : null);
			if (themenu != null) {
				// Builds the output item for slot 0 with an explicit count of 1.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GU_QIANG_GU.get())).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt101 && _himt101 != null ? _himt101 : null);
			if (themenu != null) {
				// Slot 1 is set to exactly five bones, replacing any stack already there.
				ItemStack _setstack = new ItemStack(Items.BONE).copy();
				_setstack.setCount(5);
				themenu.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt104 && _himt104 != null ? _himt104 : null);
			if (themenu != null) {
				// Slot 2 is set to ten sticks.
				ItemStack _setstack = new ItemStack(Items.STICK).copy();
				_setstack.setCount(10);
				themenu.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt107 && _himt107 != null ? _himt107 : null);
			if (themenu != null) {
				// Slot 3 is set to a single iron ingot.
				ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt110 && _himt110 != null ? _himt110 : null);
			if (themenu != null) {
				// Slot 4 is set to fifteen GUCAIYUANSHI, the largest count in the layout.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(15);
				themenu.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt113 && _himt113 != null ? _himt113 : null);
			if (themenu != null) {
				// An ItemStack of air counts as empty even after setCount(1), so this write clears
				// slot 5 rather than placing anything in it.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt116 && _himt116 != null ? _himt116 : null);
			if (themenu != null) {
				// Slots 6 through 15 repeat the same air write, so leftovers from earlier use are
				// wiped from each of them.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt119 && _himt119 != null ? _himt119 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt122 && _himt122 != null ? _himt122 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt125 && _himt125 != null ? _himt125 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt128 && _himt128 != null ? _himt128 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt131 && _himt131 != null ? _himt131 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt134 && _himt134 != null ? _himt134 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt137 && _himt137 != null ? _himt137 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt140 && _himt140 != null ? _himt140 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt143 && _himt143 != null ? _himt143 : null);
			if (themenu != null) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandlerModifiable themenu;
			themenu = (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _himt146 && _himt146 != null ? _himt146 : null);
			if (themenu != null) {
				// Slot 16 is the highest index written, so the whole sequence expects a handler
				// with at least 17 slots.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				themenu.setStackInSlot(16, _setstack);
			}
		}
	}
}
