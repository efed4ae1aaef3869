/*
 * Rewrites the first 17 slots of the stack's item-handler capability to a fixed layout. Slot 0
 * holds one HU_DU_GU, slots 1 to 8 hold eight ingredients in the same order
 * HuDuGuGuFangZhiZuoProcedure checks in menu slots 0 to 7, and slots 9 to 16 are emptied. Every
 * call overwrites whatever those slots held.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuDuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each write fetches the capability again, and a write is skipped when the stack exposes
		// no modifiable item handler, so a stack without one is left untouched.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// Slot 0 carries the product, a single HU_DU_GU, kept apart from the ingredient slots
			// after it.
			inv.setStackInSlot(0, new ItemStack(VeldeniaModItems.HU_DU_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// Slots 1 to 3 hold single gu items, and only slots 4 to 8 carry counts above one.
			inv.setStackInSlot(1, new ItemStack(VeldeniaModItems.SUAN_SHUI_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(2, new ItemStack(VeldeniaModItems.DU_ZHEN_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(3, new ItemStack(VeldeniaModItems.DU_ZHEN_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// The counts set here (50, 10, 15, 20, 50) exist only in this layout, since the check
			// in HuDuGuGuFangZhiZuoProcedure compares item types alone.
			inv.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(5, new ItemStack(VeldeniaModBlocks.XIE_DU_TANG.get(), 10).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(6, new ItemStack(Items.FERMENTED_SPIDER_EYE, 15).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(7, new ItemStack(VeldeniaModBlocks.CHOU_YING_CAO.get(), 20).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(8, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// A stack built from AIR is the empty stack, so slots 9 to 16 end up cleared.
			inv.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			inv.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
		}
	}
}
