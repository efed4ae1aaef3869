/*
 * Overwrites slots 0 through 16 of an item stack's own item handler with a fixed layout, whatever
 * they held before. Each slot is written in its own block, and each block looks the capability up
 * again. If the stack offers no modifiable handler, every block is skipped and the stack is left
 * unchanged. Any slots above 16 are not touched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FudichouxinguggufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the recipe item's inventory with the recipe ingredients; slots 12-16 are cleared
	public static void execute(ItemStack itemstack) {
		// The capability is requested with a null context. A handler that is not
		// IItemHandlerModifiable fails the instanceof test, so this slot stays as it was.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler0) {
			// Slot 0 holds a single FUDICHOUXINGU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FUDICHOUXINGU.get()).copy();
			_setstack.setCount(1);
			_modHandler0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler1) {
			// Slots 1, 2 and 4 each get one QIANG_QU_GU, with slot 3 between them holding a
			// GUCAIYUANSHI stack.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANG_QU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANG_QU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 3, 9, 10 and 11 each receive 64 GUCAIYUANSHI, so the layout holds 256 of that
			// item in all.
			_setstack.setCount(64);
			_modHandler3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANG_QU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler5) {
			// Slots 5 and 6 each hold one QIANGLIAN_GU_3, and slots 7 and 8 each hold one
			// HUILIAN_GU_3.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandler5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandler6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUILIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandler7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUILIAN_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandler8.setStackInSlot(8, _setstack);
		}
		// Slot 9 starts a run of three full GUCAIYUANSHI stacks that ends at slot 11.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler12) {
			// A stack of Blocks.AIR counts as empty whatever its count, so setCount(1) still
			// leaves slots 12 to 16 empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Each write replaces its slot outright, so anything a player had put in slots 0 to 16
			// is discarded, not returned.
			_modHandler16.setStackInSlot(16, _setstack);
		}
	}
}
