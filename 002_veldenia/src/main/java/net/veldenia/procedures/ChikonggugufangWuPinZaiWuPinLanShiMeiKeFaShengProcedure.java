/*
 * Fills the inventory that an item stack carries through its item-handler capability with a fixed
 * layout. Slots 0 to 8 get set items with fixed counts, and slots 9 to 16 are emptied. Each slot
 * write fetches the capability again and checks that it can be modified. A stack that exposes no
 * modifiable handler makes the whole call do nothing, and slots past 16 are never touched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChikonggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each of the seventeen blocks writes one slot with setStackInSlot, which replaces what the
	 * slot held instead of merging with it, so running this twice gives the same layout rather
	 * than doubled counts.
	 */
	public static void execute(ItemStack itemstack) {
		// A null side asks for the stack's own item handler; if it is absent or not
		// IItemHandlerModifiable, the pattern match fails and this block, like every other one,
		// skips its write.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHIKONGGU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUMAOGU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIMOGU.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.KONGJIECAO.get()).copy();
			// Slot 3 is the first to hold more than one item: 30 of this block item.
			_setstack.setCount(30);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 4 and 8 each get a full 64-count stack of the same item, so the finished
			// layout holds 128 of it across two slots.
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGBAOZHUA.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUBAOPI.get()).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.JIEKONGHUA.get()).copy();
			// Slot 7 gets ten of this block item, the second block item in the layout.
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// A stack of air counts as empty whatever its count, so setting count 1 still leaves
			// the slot empty; slots 9 through 16 are cleared this way, dropping anything they held
			// before.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
