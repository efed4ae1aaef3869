/*
 * Fills the first 17 slots of an item stack's item-handler capability with fixed contents. It puts
 * one each of JIEYUNGU and POKONGGU in the first two slots, a single JIEDANGU in each of two
 * slots, and four stacks of 64 GUCAIYUANSHI. Four other items go in as stacks of 10 or 20, and
 * slots 12 to 16 are left empty. Each slot write asks for the capability again and is skipped when
 * the handler is missing or cannot be modified. Every call overwrites these slots whatever they
 * held, so any change made to them is undone at the next call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JieyungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// A stack built by new ItemStack already has a count of 1, so this slot needs no setCount,
		// unlike the others.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase)
			_modHandlerBase.setStackInSlot(0, (new ItemStack(VeldeniaModItems.JIEYUNGU.get())).copy());
		// The handler is not kept from one slot to the next; each write looks it up again with a
		// null context and works on whatever the stack exposes at that moment.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.POKONGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerBase.setStackInSlot(1, _setstack);
		}
		// Slots 2 and 3 each hold a separate single JIEDANGU stack instead of one stack of 2.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIEDANGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerBase.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIEDANGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerBase.setStackInSlot(3, _setstack);
		}
		// Slots 4, 9, 10 and 11 each get 64 GUCAIYUANSHI, 256 in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerBase.setStackInSlot(4, _setstack);
		}
		// Slots 5 to 7 take 10 each of DINGKONGBAOZHU, WANSHOUWANGBAOZHUA and WANSHOUWANGBAOYAN.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DINGKONGBAOZHU.get())).copy();
			_setstack.setCount(10);
			_modHandlerBase.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.WANSHOUWANGBAOZHUA.get())).copy();
			_setstack.setCount(10);
			_modHandlerBase.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.WANSHOUWANGBAOYAN.get())).copy();
			_setstack.setCount(10);
			_modHandlerBase.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			// FENGYUSUN is a block; new ItemStack takes the block's item form, and this slot gets
			// 20 of it.
			ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.FENGYUSUN.get())).copy();
			_setstack.setCount(20);
			_modHandlerBase.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerBase.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerBase.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerBase.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			// An ItemStack of air counts as empty whatever count it has, so slots 12 to 16 are
			// cleared rather than filled, and the setCount(1) here changes nothing.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerBase.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerBase.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerBase.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerBase.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerBase) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerBase.setStackInSlot(16, _setstack);
		}
	}
}
