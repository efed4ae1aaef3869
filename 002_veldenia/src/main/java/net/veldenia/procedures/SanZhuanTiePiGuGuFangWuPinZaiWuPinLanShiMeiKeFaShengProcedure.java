/*
 * Writes a fixed layout into the item handler that an item stack carries as a capability: slots 0
 * to 8 get set items and counts, and slots 9 to 16 are emptied. Slots 1 to 8 hold the same item
 * types that the crafting check in the companion procedure looks for in menu slots 0 to 7, shifted
 * up by one slot, with TIE_PI_GU_3 placed in slot 0 ahead of them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanZhuanTiePiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Overwrites whatever the slots held before rather than merging with it, so calling it twice
	 * gives the same layout.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before each write. If the stack has no handler, or its
		// handler is not modifiable, every step is skipped and nothing changes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(0, new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(1, new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(2, new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(3, new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy());
		// Stacks built without a count hold one item. Slots 4 and 8 get 50 of GUCAIYUANSHI, and
		// slots 6 and 7 get 10 each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(5, new ItemStack(VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(6, new ItemStack(VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(7, new ItemStack(VeldeniaModItems.GU_CAI_XUAN_JIN.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(8, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50).copy());
		// A stack made from air is the empty stack, so slots 9 through 16 end up cleared instead
		// of holding an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// The highest index written is 16, so the handler needs at least 17 slots for every write
		// to land.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
