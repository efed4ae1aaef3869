/*
 * Stocks an item's own inventory with a fixed layout: slot 0 gets one YU_BAO_GU_3, slots 1 to 3
 * get one YU_BAO_GU_2 each, slots 4 to 8 get the listed material stacks, and slots 9 to 16 are
 * emptied. The caller passes the item stack, and the procedure writes through that stack's
 * item-handler capability. Each slot is written on its own, so a later write never depends on an
 * earlier one.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuBaoGu3GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Replaces slot contents rather than adding to them, so whatever sat in slots 0 to 16 is lost.
	 * The indices assume a handler with at least 17 slots. If the stack exposes no modifiable
	 * handler, every block is skipped and the stack is left unchanged.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again in each block with a null context, since item
		// capabilities take no side. A handler that is only a read-only IItemHandler fails the
		// instanceof test and gets no write.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			// A new stack is built for every slot, so no two slots share one ItemStack instance
			// and changing one slot cannot change another.
			ItemStack setStack = new ItemStack((VeldeniaModItems.YU_BAO_GU_3.get())).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(0, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			// Slots 1, 2 and 3 each receive this same item, one apiece.
			ItemStack setStack = new ItemStack((VeldeniaModItems.YU_BAO_GU_2.get())).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(1, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack((VeldeniaModItems.YU_BAO_GU_2.get())).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(2, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack((VeldeniaModItems.YU_BAO_GU_2.get())).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(3, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			// Slot 4 and slot 8 both receive 64 of this item, 128 in total.
			ItemStack setStack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			setStack.setCount(64);
			itemHandler.setStackInSlot(4, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack((VeldeniaModItems.GUCAIXIANXUE.get())).copy();
			// Counts are set directly with setCount, so they are not checked here against the
			// item's stack limit.
			setStack.setCount(40);
			itemHandler.setStackInSlot(5, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack((VeldeniaModItems.BAOSHAOWANGBAOZHUA.get())).copy();
			setStack.setCount(20);
			itemHandler.setStackInSlot(6, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack((VeldeniaModItems.BAISHOUBAOYAN.get())).copy();
			setStack.setCount(10);
			itemHandler.setStackInSlot(7, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			setStack.setCount(64);
			itemHandler.setStackInSlot(8, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			// A stack of AIR is always empty whatever its count, so setting 1 still leaves it
			// empty. Writing it to slots 9 through 16 therefore clears those slots instead of
			// filling them.
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(9, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(10, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(11, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(12, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(13, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(14, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(15, setStack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler) {
			ItemStack setStack = new ItemStack(Blocks.AIR).copy();
			setStack.setCount(1);
			itemHandler.setStackInSlot(16, setStack);
		}
	}
}
