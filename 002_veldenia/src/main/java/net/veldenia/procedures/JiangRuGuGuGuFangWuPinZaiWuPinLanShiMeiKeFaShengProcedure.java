/*
 * Writes a fixed set of stacks into slots 0 to 16 of a stack's item-handler capability and empties
 * the last five of those slots. Each slot is written in its own step that looks the capability up
 * afresh. A stack whose handler is missing or not modifiable is left untouched. Slots are written
 * in index order.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiangRuGuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Whatever the slots held before is overwritten rather than merged, so calling this again
	 * resets the container to the same contents.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one JIANG_RU_GU_GU, and slots 1 to 3 follow with single items.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANG_RU_GU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIHENGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot1.setStackInSlot(1, _setstack);
		}
		// Slots 2 and 3 repeat the same SUTAIGU_2 item as two separate single stacks rather than
		// one stack of two.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot3.setStackInSlot(3, _setstack);
		}
		// Slot 4 takes 64 of the NILVHUA block's item; the stack is built from the block, which
		// ItemStack turns into its item form.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot4.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 8 each get 5 SHIQUZHIZHONG, bracketing slots 6 and 7.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy();
			_setstack.setCount(5);
			_modHandlerSlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIU_SHUI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot6.setStackInSlot(6, _setstack);
		}
		// Slot 7 holds a second single LIU_SHUI_GU, matching slot 6 rather than stacking with it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIU_SHUI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy();
			_setstack.setCount(5);
			_modHandlerSlot8.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 each get a stack of 64 GUCAIYUANSHI, 192 in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot11.setStackInSlot(11, _setstack);
		}
		// An ItemStack made from air is empty whatever count is set, so slots 12 to 16 end up
		// empty, clearing anything left there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index written; slots above it, if the handler has any, keep their
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot16.setStackInSlot(16, _setstack);
		}
	}
}
