/*
 * Fills the inner item inventory of the given stack with a fixed set of contents, writing slots 0
 * through 16 in order. Each of the seventeen blocks reads the stack's item-handler capability
 * again and writes only when it is an IItemHandlerModifiable, so a stack without such a handler is
 * not changed at all. Slots 0 to 8 receive mod items and vanilla breeze rods in set amounts, and
 * slots 9 to 16 receive air stacks, which leaves them empty. The current slot contents are never
 * read, so each call discards whatever was placed in these slots since the last one and rewrites
 * the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class KuangfenggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The only input is the stack whose inner inventory is overwritten, and nothing is returned;
	 * each slot is replaced outright rather than merged with what it held.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one item; setCount fixes the amount on the new stack before it is handed to
		// the handler, and the same pattern repeats for every slot below.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.KUANGFENGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_JUAN_FENG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(1, _setstack);
		}
		// Slots 2 and 3 both receive one of the same item, so the filled inventory holds two of it
		// in separate slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(3, _setstack);
		}
		// Slots 4 and 8 each receive 64 of the same item, 128 in total across the two slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerTransient0.setStackInSlot(4, _setstack);
		}
		// Slots 5, 6 and 7 each receive ten: mod items in slots 5 and 7, with vanilla breeze rods
		// in slot 6.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIKUANGFENG.get()).copy();
			_setstack.setCount(10);
			_modHandlerTransient0.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Items.BREEZE_ROD).copy();
			_setstack.setCount(10);
			_modHandlerTransient0.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIWEIFENG.get()).copy();
			_setstack.setCount(10);
			_modHandlerTransient0.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerTransient0.setStackInSlot(8, _setstack);
		}
		// A stack built from air counts as empty whatever count is set, so slots 9 through 16 end
		// up cleared rather than holding an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTransient0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerTransient0.setStackInSlot(16, _setstack);
		}
	}
}
