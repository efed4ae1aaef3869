/*
 * Fills the internal inventory of a given item stack with a fixed preset: nine stacks across slots
 * 0 to 8 with set counts, and empty stacks in slots 9 to 16. The stack's item-handler capability
 * is looked up again before each slot write. A write is skipped when the handler is absent or does
 * not implement IItemHandlerModifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XionghungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Writes to slots 0 to 16 of the stack it is given, replacing their contents rather than
	 * merging with them. Slots above 16 are never written, so whatever they hold is left as it
	 * was.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one XIONGHUNGU. Slots 1 to 8 then hold, in order, the same item types that
		// XionghungugufanghzhizuoProcedure requires in menu slots 0 to 7.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(0, (new ItemStack(VeldeniaModItems.XIONGHUNGU.get()).copy())
					.copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(1, (new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy())
					.copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(2, (new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy())
					.copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(3, (new ItemStack(VeldeniaModItems.YU_XIONG_GU_2.get()).copy())
					.copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			// A new ItemStack has a count of 1, so only the slots that need more set it
			// explicitly: 16 here, then 2, 32 and 8 in slots 6, 7 and 8.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			_setstack.setCount(16);
			inventory.setStackInSlot(4, _setstack);
		}
		// One stack, count 1, with no setCount needed.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(5,
					(new ItemStack(VeldeniaModItems.BAI_SHOUWANGXIONGPI.get()).copy()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGXIONGYAN.get()).copy();
			_setstack.setCount(2);
			inventory.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIONGPI.get()).copy();
			_setstack.setCount(32);
			inventory.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setstack.setCount(8);
			inventory.setStackInSlot(8, _setstack);
		}
		// An ItemStack of air counts as empty, so slots 9 to 16 are cleared of anything they held
		// before.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(9, (new ItemStack(Blocks.AIR).copy()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(10, (new ItemStack(Blocks.AIR).copy()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(11, (new ItemStack(Blocks.AIR).copy()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(12, (new ItemStack(Blocks.AIR).copy()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(13, (new ItemStack(Blocks.AIR).copy()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(14, (new ItemStack(Blocks.AIR).copy()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(15, (new ItemStack(Blocks.AIR).copy()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory)
			inventory.setStackInSlot(16, (new ItemStack(Blocks.AIR).copy()).copy());
	}
}
