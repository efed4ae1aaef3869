/*
 * Fills the item-handler inventory carried by the given stack with a fixed layout across slots 0
 * to 16. Slot 0 gets one Y_YIN_SHI_GU. Slots 1 to 6 get five STONE, fifteen GUCAIYUANSHI, one each
 * of ANDESITE, DIORITE and GRANITE, and one GU_CAI_CHAN_CHU_SHI. Slots 7 to 16 are overwritten
 * with air. Each slot is replaced outright rather than added to, so earlier contents are discarded
 * and repeated calls leave the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YinShiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The capability is looked up with a null side, meaning no direction. It is fetched again
	 * before every write instead of once.
	 */
	public static void execute(ItemStack itemstack) {
		// The same guard precedes every slot write. When the stack exposes no
		// IItemHandlerModifiable, that write is skipped and the stack is left as it was.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			// A new stack is built for each slot, so no two slots share one ItemStack instance.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.Y_YIN_SHI_GU.get()).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.STONE).copy();
			// Five stone. Slots 1 and 2 are the only ones set to a count above one.
			_setstack.setCount(5);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Fifteen GUCAIYUANSHI, the largest count in the layout.
			_setstack.setCount(15);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.ANDESITE).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.DIORITE).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.GRANITE).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			// Slots 1 to 6 hold the same items, in the same order, that
			// YinShiGuGuFangZhiZuoProcedure compares against menu slots 0 to 5.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get()).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			// An ItemStack of air counts as empty whatever count is set. Slots 7 to 16 therefore
			// end up cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			((IItemHandlerModifiable) itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)).setStackInSlot(16, _setstack);
		}
	}
}
