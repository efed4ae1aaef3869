/*
 * Fills the item-handler capability of a given stack with a fixed set of contents, overwriting
 * slots 0 to 16 in order. Each write fetches the capability again and acts only when it is an
 * IItemHandlerModifiable, so a stack without one is left unchanged and no error is raised. Slots 0
 * to 4 receive mod items, gunpowder and a block item in set counts, and slots 5 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YinXueGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Earlier slot contents are replaced, not merged. Indices up to 16 are written, so the handler
	 * is expected to expose at least 17 slots.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// A new ItemStack starts with a count of 1, so slot 0 ends up holding a single
			// YIN_XUE_GU.
			itemHandlerModifiableRoot.setStackInSlot(0, new ItemStack(VeldeniaModItems.YIN_XUE_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			ItemStack _setstack = new ItemStack(Items.GUNPOWDER).copy();
			// The count is set on the fresh copy before insertion, so slot 1 gets 10 gunpowder in
			// one write instead of 1.
			_setstack.setCount(10);
			itemHandlerModifiableRoot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// Slot 2 takes the item form of the XUELIANCAO block, 5 of them, set the same way as
			// the gunpowder.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XUELIANCAO.get()).copy();
			_setstack.setCount(5);
			itemHandlerModifiableRoot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(3, new ItemStack(VeldeniaModItems.Y_YIN_SHI_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// Slot 4 receives 5 GUCAIYUANSHI, while slot 3 above holds a single Y_YIN_SHI_GU at
			// the default count.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(5);
			itemHandlerModifiableRoot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// An ItemStack of AIR is an empty stack, so this write and the ones after it up to
			// slot 16 clear their slots and remove anything left there.
			itemHandlerModifiableRoot.setStackInSlot(5, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		}
		// Slot 16 is the highest index written, which is why the handler needs at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
		}
	}
}
