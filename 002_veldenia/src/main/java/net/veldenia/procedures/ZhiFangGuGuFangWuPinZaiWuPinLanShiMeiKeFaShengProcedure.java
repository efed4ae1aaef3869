/*
 * Overwrites the inventory held inside a given item stack with a fixed loadout: six filled slots
 * followed by eleven cleared ones, indices 0 through 16. The single method asks the stack for its
 * item-handler capability before every slot write, and it writes only when that handler is
 * modifiable. A stack without such a handler is therefore left untouched. Slots are written in
 * ascending order, and each write replaces whatever was there rather than merging with it.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Stateless holder; nothing is kept between calls, so each call rebuilds the contents from
 * scratch.
 */
public class ZhiFangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes the container stack itself, not a player or world, so the caller decides when the
	 * reset happens.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for each slot instead of once. If the lookup yields
		// nothing or a handler that is not modifiable, the pattern match fails and only that slot
		// is skipped while the later blocks still run.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// A fresh stack is built for each slot so no two slots share one mutable ItemStack;
			// setCount then fixes the amount, here 1.
			ItemStack _setstack = new ItemStack((VeldeniaModItems.ZHIFANGGU.get())).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((VeldeniaModBlocks.ZHOUHUICAO.get())).copy();
			;
			// Slot 1 ends up holding 20 of this block item, replacing any previous count rather
			// than adding to it.
			_setstack.setCount(20);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((VeldeniaModBlocks.ZHOUWENHUA.get())).copy();
			;
			_setstack.setCount(20);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Vanilla obsidian, 5 in slot 3; slot 4 then gets 10 gold ingots and slot 5 gets five
			// of the mod item.
			ItemStack _setstack = new ItemStack((Blocks.OBSIDIAN)).copy();
			;
			_setstack.setCount(5);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Items.GOLD_INGOT)).copy();
			;
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.SHE_YA_2.get())).copy();
			;
			_setstack.setCount(5);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		// From slot 6 on, the stack is built from air, which counts as empty, so the count of 1
		// leaves no real item behind and these writes clear slots 6 to 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index touched; any slot above it keeps its previous contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			;
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
