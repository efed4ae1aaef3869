/*
 * Fills the inventory carried by an item stack with one fixed set of contents, replacing whatever
 * those slots held before. It reaches that inventory through the NeoForge item-handler capability
 * of the stack and writes slots 0 through 16 one at a time. Slots 0 to 7 receive mod items or
 * blocks in set counts, and slots 8 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class WuFuShunGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Asks the capability with a null context on each write. A stack whose handler is missing or
	 * not an IItemHandlerModifiable is left untouched, since every write sits behind its own
	 * instanceof check.
	 */
	public static void execute(ItemStack itemstack) {
		// Each statement looks the capability up again instead of reusing one handler. Slots are
		// written directly with setStackInSlot, so earlier contents are overwritten rather than
		// merged or returned.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(0, new ItemStack(VeldeniaModItems.WUFUSHUNGU.get()).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(1, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(2, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(3, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copyWithCount(1));
		// copyWithCount sets the stack size outright. Here a one-item stack becomes a 30-item
		// stack in slot 4, and slot 7 below gets 10 the same way.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(4, new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copyWithCount(30));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(5, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get()).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(6, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get()).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(7, new ItemStack(VeldeniaModItems.SHE_YA_3.get()).copyWithCount(10));
		// An ItemStack of air counts as empty whatever its count, so slots 8 to 16 end up cleared
		// rather than holding an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(8, new ItemStack(Blocks.AIR).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(9, new ItemStack(Blocks.AIR).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(10, new ItemStack(Blocks.AIR).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(11, new ItemStack(Blocks.AIR).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(12, new ItemStack(Blocks.AIR).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(13, new ItemStack(Blocks.AIR).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(14, new ItemStack(Blocks.AIR).copyWithCount(1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(15, new ItemStack(Blocks.AIR).copyWithCount(1));
		// Sixteen is the highest index written, so the handler must accept 17 slots, indices 0 to
		// 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capacity)
			capacity.setStackInSlot(16, new ItemStack(Blocks.AIR).copyWithCount(1));
	}
}
