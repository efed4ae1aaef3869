/*
 * Fills the item handler carried by an ItemStack with a fixed layout: slot 0 gets one
 * LONG_WAN_QU_QU_GU, slots 1 to 5 get beef, GUCAIYUANSHI, leather, MA_TI_CAO and porkchop in set
 * counts, and slots 6 to 16 are overwritten with empty stacks. Whatever slots 0 through 16 held
 * before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LongWanQuQuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each of the seventeen blocks looks the capability up again. If the stack has no item
	 * handler, or its handler can't be modified, every block is skipped and the call changes
	 * nothing.
	 */
	public static void execute(ItemStack itemstack) {
// Slot 0 holds the single result item. The order of the ingredients in slots 1 to 5 (beef,
// GUCAIYUANSHI, leather, MA_TI_CAO, porkchop) is the same order the crafting check reads from menu
// slots 0 to 4.
if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_WAN_QU_QU_GU.get()).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Items.BEEF).copy();
			// Counts come only from setCount. Slot 1 gets 5 beef, slot 2 gets 15 GUCAIYUANSHI,
			// slot 5 gets 5 porkchop, and every other non-air slot gets 1.
			_setstack.setCount(5);
			itemHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(15);
			itemHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Items.LEATHER).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			// MA_TI_CAO is a block, so the ItemStack constructor stores its item form.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.MA_TI_CAO.get()).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Items.PORKCHOP).copy();
			_setstack.setCount(5);
			itemHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			// A stack built from AIR counts as empty whatever count is set. Slots 6 to 16 are
			// therefore cleared rather than given one of anything.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandler.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandler){
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last index written, so the writes cover seventeen slots, indices 0
			// through 16.
			itemHandler.setStackInSlot(16, _setstack);
		}
	}
}
