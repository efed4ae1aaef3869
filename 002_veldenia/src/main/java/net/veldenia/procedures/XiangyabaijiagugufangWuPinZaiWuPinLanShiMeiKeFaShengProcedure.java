/*
 * Fills a fixed layout into the item inventory exposed by the given stack: slots 0 to 11 get
 * preset mod items and slots 12 to 16 are cleared. Each slot is written in its own block, which
 * asks the stack for its item-handler capability again and only writes when that handler is
 * modifiable. Whatever the slots held before is replaced, not merged. Callers only pass the stack,
 * so this works on any stack whose handler has at least seventeen slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XiangyabaijiagugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Returns nothing and reports no outcome; if the stack offers no modifiable handler, every
	 * block is skipped and the stack is left unchanged.
	 */
	public static void execute(ItemStack itemstack) {
		// The pattern variable is scoped to this block, which is why each following block repeats
		// the capability lookup and the instanceof test before writing its slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			// The stack is built fresh and then copied, so the handler receives an instance that
			// no other code holds.
			stack = new ItemStack(VeldeniaModItems.XIANGYABAIJIAGU.get()).copy();
			stack.setCount(1);
			// setStackInSlot overwrites the slot outright, so running this twice leaves the same
			// layout rather than doubling items.
			capSlots.setStackInSlot(0, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.LE_GU_DUN_GU.get()).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(1, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.FEI_GU_DUN_GU.get()).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(2, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Unlike the single items, this slot is given a stack of sixty-four; the same item and
			// count are repeated in slots 9, 10 and 11, so changing one of these counts does not
			// change the others.
			stack.setCount(64);
			capSlots.setStackInSlot(3, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.GU_CI_GU.get()).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(4, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(5, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			// Slots 5 to 8 each take a distinct item at count 1, following the same write-one-slot
			// pattern as slots 0 to 2.
			stack = new ItemStack(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(6, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(7, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get()).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(8, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			capSlots.setStackInSlot(9, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			capSlots.setStackInSlot(10, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			capSlots.setStackInSlot(11, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			// A stack of air counts as empty, so the count of 1 set below has no effect and this
			// block clears slot 12.
			stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(12, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(13, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(14, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(15, stack);
		}
		// Slot 16 is the last index written; a handler with fewer than seventeen slots would be
		// asked for an index it does not have.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlots) {
			ItemStack stack;
			stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capSlots.setStackInSlot(16, stack);
		}
	}
}
