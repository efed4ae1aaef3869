package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DalongjuanfengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Fills the item's own inventory with a fixed layout across slots 0 to 16. Each slot is
	 * replaced, not merged, so whatever it held is lost. If the stack has no modifiable item
	 * handler, every step is skipped and nothing changes.
	 */
	public static void execute(ItemStack itemstack) {
		// The handler is looked up again for each slot. Indices go up to 16, so the handler needs
		// at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DALONGJUANFENGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot((int) 0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_JUAN_FENG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot1.setStackInSlot((int) 1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.KUANGFENGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot2.setStackInSlot((int) 2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIKUANGFENG.get()).copy();
			// Slot 3 gets 32, and slots 4 and 9 to 11 get 64 each.
			_setstack.setCount(32);
			_modHandlerSlot3.setStackInSlot((int) 3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot4.setStackInSlot((int) 4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
			// Slots 5 to 8 each hold one XUAN_FENG_LUN_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot5.setStackInSlot((int) 5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot6.setStackInSlot((int) 6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot7.setStackInSlot((int) 7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot8.setStackInSlot((int) 8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot9.setStackInSlot((int) 9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot10.setStackInSlot((int) 10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot11.setStackInSlot((int) 11, _setstack);
		}
		// An AIR stack is empty whatever its count, so slots 12 to 16 are cleared rather than
		// filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot12.setStackInSlot((int) 12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot13.setStackInSlot((int) 13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot14.setStackInSlot((int) 14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot15.setStackInSlot((int) 15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot16.setStackInSlot((int) 16, _setstack);
		}
	}
}
