/*
 * Writes a fixed set of stacks into the first 17 slots of an item's own inventory. Slots 0 to 3
 * get one each of four items, slots 4 and 8 get fifty GUCAIYUANSHI, slots 5 to 7 get ten each of
 * three items, and slots 9 to 16 are cleared. Each write looks up the item-handler capability
 * again and is skipped if it is absent or not modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds a single static method and keeps no state between calls.
 */
public class HupigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * itemstack must be the container item itself, since its own capability receives the slots.
	 * The procedure has no entity, level or side check.
	 */
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces whatever is in the slot, so calling this again resets the
		// contents rather than adding to them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt0) {
			// A new stack is built for each slot, so no two slots share an ItemStack instance and
			// changing one slot later leaves the others as they are.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUPIGU.get()).copy();
			// Count 1 matches the one of each item that slots 0 to 3 hold.
			_setstack.setCount(1);
			_modHandlerEnt0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUGUGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEnt1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIN_JIA_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEnt2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOU_PI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEnt3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt4) {
			// Slots 4 and 8 receive the same item with the same count of 50.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEnt4.setStackInSlot(4, _setstack);
		}
		// Slots 5, 6 and 7 each get ten of a different item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGHUGU.get()).copy();
			_setstack.setCount(10);
			_modHandlerEnt5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGHUPI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEnt6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGHUPI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEnt7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEnt8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt9) {
			// An AIR stack counts as empty, so slots 9 to 16 end up empty even though their count
			// is set to 1.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written. Any slots after it in the handler keep their previous
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt16.setStackInSlot(16, _setstack);
		}
	}
}
