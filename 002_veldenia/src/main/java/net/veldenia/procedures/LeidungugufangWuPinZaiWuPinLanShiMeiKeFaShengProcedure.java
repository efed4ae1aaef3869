/*
 * Writes a fixed layout into the item handler exposed by a stack. Slot 0 gets one LEIDUNGU, slots
 * 1 to 8 get the items that LeidungugufangzhizuoProcedure checks in its menu slots 0 to 7, in the
 * same order, and slots 9 to 16 are emptied. Every slot is overwritten whatever it held. Each step
 * looks the capability up again and skips when the stack has no modifiable handler, so such a
 * stack is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LeidungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Indices 0 to 16 require a handler with at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler0) {
			// A new stack is built for each slot so that no two slots share one ItemStack
			// instance; copy() only duplicates that new stack.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIDUNGU.get()).copy();
			_setstack.setCount(1);
			_modHandler0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANJIANGGU.get()).copy();
			_setstack.setCount(1);
			_modHandler1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANWANGGU.get()).copy();
			_setstack.setCount(1);
			_modHandler2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BEI_JIA_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler4) {
			// Slots 4 and 8 both get 50 GUCAIYUANSHI, the item expected at menu slots 3 and 7 of
			// the crafting check.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandler4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANLIUGU.get()).copy();
			_setstack.setCount(1);
			_modHandler5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler6) {
			// Slots 6 and 7 each get a stack of 10, while every other ingredient slot except 4 and
			// 8 gets a single item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BBAISHOUWANGLANGPI.get()).copy();
			_setstack.setCount(10);
			_modHandler6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QQIANSHOUWANGLANGPI.get()).copy();
			_setstack.setCount(10);
			_modHandler7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandler8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler9) {
			// A stack of AIR is empty whatever count is set on it, so slots 9 to 16 end up empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler12) {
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
			_modHandler16.setStackInSlot(16, _setstack);
		}
	}
}
