/*
 * Loads the item-handler inventory carried by the stack with a fixed set of contents: slots 0 to 6
 * get specific items and slots 7 to 16 are emptied. The capability is looked up again before every
 * slot write, and a stack without a modifiable item handler is left unchanged. Each write replaces
 * whatever the slot held, so anything stored in slots 0 to 16 is discarded on every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CanfengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slots 0 to 3, 5 and 6 each receive a single item, since a new ItemStack has a count of
		// 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.CANFENGGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1)
			_modHandlerSlot1.setStackInSlot(1, new ItemStack(VeldeniaModItems.FAN_DAI_CAO_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2)
			_modHandlerSlot2.setStackInSlot(2, new ItemStack(VeldeniaModItems.JIU_NANG_HUA_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3)
			_modHandlerSlot3.setStackInSlot(3, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
			// Slot 4 is the only slot filled with more than one item: 30 GUCAIYUANSHI.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(30);
			_modHandlerSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5)
			_modHandlerSlot5.setStackInSlot(5, new ItemStack(VeldeniaModBlocks.NAI_CHA_HUA.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6)
			_modHandlerSlot6.setStackInSlot(6, new ItemStack(VeldeniaModBlocks.QI_BAO_HUA.get()).copy());
		// An ItemStack of air is the empty stack, so slots 7 through 16 are cleared rather than
		// filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7)
			_modHandlerSlot7.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8)
			_modHandlerSlot8.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9)
			_modHandlerSlot9.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10)
			_modHandlerSlot10.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11)
			_modHandlerSlot11.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12)
			_modHandlerSlot12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13)
			_modHandlerSlot13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14)
			_modHandlerSlot14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15)
			_modHandlerSlot15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the highest index written, so any later slots in the handler keep their
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16)
			_modHandlerSlot16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
