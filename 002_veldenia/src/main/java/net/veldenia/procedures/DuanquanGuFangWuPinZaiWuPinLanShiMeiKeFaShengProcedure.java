/*
 * Fills the first 17 slots of an item stack's item-handler capability with a fixed loadout,
 * overwriting whatever those slots held. Slots 0 to 11 get named mod items and stacks of 64 iron
 * blocks, anvils and GUCAIYUANSHI, and slots 12 to 16 get empty stacks. The capability is looked
 * up again before each slot write. A write is skipped when the stack has no handler or the handler
 * is not modifiable. Every call writes the same contents, so any change made to these slots
 * between calls is undone.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DuanquanGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Item capabilities take no context, so null is passed. The writes use fixed indices 0 to
		// 16, so the handler needs at least 17 slots.
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.DUANQUAN_GU.get()).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(0, _setval);
		}
		// Slots 1 and 2 each get a single JING_LI_GU.
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.JING_LI_GU.get()).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(1, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.JING_LI_GU.get()).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(2, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.SHI_JIN_LI_GU.get()).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(3, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			// The count is set after construction, replacing the default count of 1, so the slot
			// holds a full stack of 64.
			ItemStack _setval = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setval.setCount(64);
			capItem.setStackInSlot(4, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.JUN_ZHI_LI_GU.get()).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(5, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(Blocks.ANVIL).copy();
			_setval.setCount(64);
			capItem.setStackInSlot(6, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(7, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.QUAN_LI_YI_FU_GU.get()).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(8, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			// Slots 9 to 11 each get 64 GUCAIYUANSHI, 192 in all.
			ItemStack _setval = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setval.setCount(64);
			capItem.setStackInSlot(9, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setval.setCount(64);
			capItem.setStackInSlot(10, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setval.setCount(64);
			capItem.setStackInSlot(11, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			// An ItemStack made from air counts as empty whatever its count, so slots 12 to 16 are
			// cleared rather than filled.
			ItemStack _setval = new ItemStack((Blocks.AIR)).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(12, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack((Blocks.AIR)).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(13, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack((Blocks.AIR)).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(14, _setval);
		}
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack((Blocks.AIR)).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(15, _setval);
		}
		// Slot 16 is the last index written, and any slot past it keeps its contents.
		if (itemstack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItem) {
			ItemStack _setval = new ItemStack((Blocks.AIR)).copy();
			_setval.setCount(1);
			capItem.setStackInSlot(16, _setval);
		}
	}
}
