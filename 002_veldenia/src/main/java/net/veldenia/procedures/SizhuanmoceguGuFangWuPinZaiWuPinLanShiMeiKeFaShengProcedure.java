/*
 * Fills the item handler that an item stack exposes as a capability with a fixed set of stacks in
 * slots 0 to 16. Each slot gets its own capability lookup and cast. If the stack has no modifiable
 * handler, every block is skipped and nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanmoceguGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Item-handler capabilities on items take no context, so null is passed. setStackInSlot
		// replaces what the slot held, so running this again resets the layout rather than adding
		// to it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.MOCE_GU.get()).copy();
			stack.setCount(1);
			capability.setStackInSlot(0, stack);
		}
		// Slots 1 and 2 both get a single LANGZI_GU, and slots 3 and 5 both get a single
		// FANRAN_GU, so the same item appears in two places.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.LANGZI_GU.get()).copy();
			stack.setCount(1);
			capability.setStackInSlot(1, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.LANGZI_GU.get()).copy();
			stack.setCount(1);
			capability.setStackInSlot(2, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.FANRAN_GU.get()).copy();
			stack.setCount(1);
			capability.setStackInSlot(3, stack);
		}
		// GUCAIYUANSHI is placed as a stack of 64 here and again in slots 9, 10 and 11, four
		// stacks in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			capability.setStackInSlot(4, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.FANRAN_GU.get()).copy();
			stack.setCount(1);
			capability.setStackInSlot(5, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.LUPI_4.get()).copy();
			stack.setCount(1);
			capability.setStackInSlot(6, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.RONGHUO.get()).copy();
			stack.setCount(1);
			capability.setStackInSlot(7, stack);
		}
		// ZHENMU is the only entry with a count of 10. The other single items use 1, and
		// GUCAIYUANSHI uses 64.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.ZHENMU.get()).copy();
			stack.setCount(10);
			capability.setStackInSlot(8, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			capability.setStackInSlot(9, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			capability.setStackInSlot(10, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(64);
			capability.setStackInSlot(11, stack);
		}
		// An ItemStack of air counts as empty whatever its count, so slots 12 to 16 are cleared
		// rather than filled. Any content they held before is dropped from the handler.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capability.setStackInSlot(12, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capability.setStackInSlot(13, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capability.setStackInSlot(14, stack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capability.setStackInSlot(15, stack);
		}
		// Slot 16 is the highest index written, so the handler is expected to have at least 17
		// slots for this layout to fit.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			capability.setStackInSlot(16, stack);
		}
	}
}
