/*
 * Overwrites slots 0 to 16 of the item handler that the given stack exposes with a fixed loadout,
 * replacing whatever they held. Slots 0 to 11 receive set items: slots 3, 9, 10 and 11 hold 64
 * each and the others hold one. Slots 12 to 16 are emptied with air stacks. Nothing is read back
 * or merged, so repeated calls leave the same contents, as long as the handler is modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YueyinggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every write. If the stack has no item handler,
		// or its handler is not modifiable, each write is skipped and nothing changes. The slot
		// count is not checked here, so what happens at indices beyond the handler's size is left
		// to setStackInSlot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(0, new ItemStack(VeldeniaModItems.YUEYINGGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(1, new ItemStack(VeldeniaModItems.HUAN_YING_YUE_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(2, new ItemStack(VeldeniaModItems.SHUANG_LIN_YUE_GU.get()).copy());
		// A new stack holds one item, so its count is raised to 64 before it is placed in slot 3.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_LAN_HUA_BAN.get()).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		// Slots 4 and 5, and likewise 6 and 7, each get their own single-item stack of the same
		// item. The handler therefore holds two separate stacks rather than one stack of two.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(4, new ItemStack(VeldeniaModItems.YUE_MANG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(5, new ItemStack(VeldeniaModItems.YUE_MANG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(6, new ItemStack(VeldeniaModItems.YUE_XUAN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(7, new ItemStack(VeldeniaModItems.YUE_XUAN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(8, new ItemStack(VeldeniaModItems.SANZHUANSHEXINGGU.get()).copy());
		// Slots 9, 10 and 11 each receive a newly built full stack of 64. No two slots share one
		// ItemStack object, so changing one slot's count cannot alter another.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		// An air stack counts as empty, so slots 12 to 16 are cleared. Any item that sat there
		// before this call is discarded, not moved elsewhere.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
