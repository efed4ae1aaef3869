/*
 * Fills the item handler attached to the given item stack with a fixed layout. Slot 0 gets one
 * GUANG_HONG_GU. Slots 1 to 8 get the same eight items, in the same order, that
 * GuangHongGuGuFangZhiZuoProcedure checks in menu slots 0 to 7. Slots 9 to 16 are set to air. Each
 * slot is written by its own block, which looks up the ITEM handler capability again and proceeds
 * only when it is an IItemHandlerModifiable, so a stack without such a handler is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuangHongGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes the stack whose handler contents are rewritten. Nothing is returned and no other state
	 * is read, so calling it twice leaves the same slot contents.
	 */
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces the slot outright rather than merging with what it held, so
		// earlier contents of slots 0 to 16 are lost. The null side asks for the item's handler
		// without a direction.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(VeldeniaModItems.GUANG_HONG_GU.get()).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(0, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(1, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(VeldeniaModItems.SHAN_GUANG_GU.get()).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(2, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(VeldeniaModItems.XIAOGUANGGU.get()).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(3, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 4 and 8 both receive GUCAIYUANSHI, 50 each, so the handler ends up holding 100
			// of it split across two slots.
			ItemToSlot.setCount(50);
			modHandler.setStackInSlot(4, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Items.END_CRYSTAL).copy();
			// Slots 5 and 6 take vanilla items, ten of each, while the mod items in slots 0 to 3
			// are single.
			ItemToSlot.setCount(10);
			modHandler.setStackInSlot(5, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Items.GLOWSTONE_DUST).copy();
			ItemToSlot.setCount(10);
			modHandler.setStackInSlot(6, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(VeldeniaModItems.XINGXINGSHI.get()).copy();
			ItemToSlot.setCount(50);
			modHandler.setStackInSlot(7, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			ItemToSlot.setCount(50);
			modHandler.setStackInSlot(8, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			// An ItemStack of air counts as empty whatever its count, so slots 9 to 16 end up
			// cleared and setCount(1) has no visible effect on them.
			ItemStack ItemToSlot = new ItemStack(Blocks.AIR).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(9, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Blocks.AIR).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(10, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Blocks.AIR).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(11, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Blocks.AIR).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(12, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Blocks.AIR).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(13, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Blocks.AIR).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(14, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Blocks.AIR).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(15, ItemToSlot);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable modHandler) {
			ItemStack ItemToSlot = new ItemStack(Blocks.AIR).copy();
			ItemToSlot.setCount(1);
			modHandler.setStackInSlot(16, ItemToSlot);
		}
	}
}
