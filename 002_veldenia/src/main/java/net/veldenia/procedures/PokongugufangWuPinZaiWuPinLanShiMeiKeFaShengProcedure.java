/*
 * Overwrites the inventory held inside an item stack with fixed contents through the stack's
 * item-handler capability. Slots 0 to 4 get one each of five different items, slots 5 to 8 get
 * stacks of 10, 10, 20 and 30, slots 9 to 11 get 64 GUCAIYUANSHI each, and slots 12 to 16 are
 * cleared. Every write fetches the capability again and is skipped if it is absent or not
 * modifiable, so a stack without one is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class PokongugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each block repeats this fetch and type check on its own, so a missing or read-only
		// handler skips that slot rather than failing.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.POKONGGU.get())).copy();
			stx.setCount(1);
			// setStackInSlot replaces whatever the slot held, so earlier contents are discarded,
			// not merged.
			captxRemIHM.setStackInSlot(0, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.DUNYUGU.get())).copy();
			stx.setCount(1);
			captxRemIHM.setStackInSlot(1, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.CHIKONGGU.get())).copy();
			stx.setCount(1);
			captxRemIHM.setStackInSlot(2, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.SANZHUANYUMAOGU.get())).copy();
			stx.setCount(1);
			captxRemIHM.setStackInSlot(3, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.ERZHUANYUMAOGU.get())).copy();
			stx.setCount(1);
			captxRemIHM.setStackInSlot(4, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			// FENGYUSUN comes from the block registry; an ItemStack built from a block holds that
			// block's item form.
			ItemStack stx = (new ItemStack(VeldeniaModBlocks.FENGYUSUN.get())).copy();
			stx.setCount(10);
			captxRemIHM.setStackInSlot(5, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.QIANSHOUBAOPI.get())).copy();
			stx.setCount(10);
			captxRemIHM.setStackInSlot(6, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.BAISHOUBAOPI.get())).copy();
			stx.setCount(20);
			captxRemIHM.setStackInSlot(7, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.BAOPI.get())).copy();
			stx.setCount(30);
			captxRemIHM.setStackInSlot(8, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			// Slots 9, 10 and 11 each take a full stack of 64, for 192 GUCAIYUANSHI in all.
			ItemStack stx = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			stx.setCount(64);
			captxRemIHM.setStackInSlot(9, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			stx.setCount(64);
			captxRemIHM.setStackInSlot(10, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			stx.setCount(64);
			captxRemIHM.setStackInSlot(11, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			// An ItemStack of AIR counts as empty whatever its count, so this clears the slot;
			// slots 12 to 16 are all emptied this way.
			ItemStack stx = (new ItemStack(Blocks.AIR)).copy();
			stx.setCount(1);
			captxRemIHM.setStackInSlot(12, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(Blocks.AIR)).copy();
			stx.setCount(1);
			captxRemIHM.setStackInSlot(13, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(Blocks.AIR)).copy();
			stx.setCount(1);
			captxRemIHM.setStackInSlot(14, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(Blocks.AIR)).copy();
			stx.setCount(1);
			captxRemIHM.setStackInSlot(15, stx);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable captxRemIHM) {
			ItemStack stx = (new ItemStack(Blocks.AIR)).copy();
			stx.setCount(1);
			// Slot 16 is the highest index written, so the handler needs at least 17 slots for
			// every write to land.
			captxRemIHM.setStackInSlot(16, stx);
		}
	}
}
