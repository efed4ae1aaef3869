/*
 * Fills the item's own item-handler capability with a fixed set of contents, one slot at a time.
 * Each block looks up the capability again and writes only when it is an IItemHandlerModifiable;
 * otherwise that slot is left alone and nothing fails. Indexes 0 through 16 are written, so the
 * handler is expected to have at least 17 slots. setStackInSlot replaces whatever a slot held, so
 * calling this again resets the contents rather than adding to them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YoulonggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			// Slot 0 gets a single YOULONGGU; the copy of a fresh stack is a separate stack owned
			// by the handler.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YOULONGGU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(0, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			// Slot 1 holds a single SHUI_LONG_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LONG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(1, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			// GU_CAI_TIAN_LONG_ZHU appears in two slots, here at 2 and again at 6.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(2, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// GUCAIYUANSHI is written as a full 64 in slot 3 and again in slots 9, 10 and 11,
			// giving 256 in total.
			_setstack.setCount(64);
			_modHandler.setStackInSlot(3, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			// JIU_CHONG fills slots 4 and 5 with one each instead of a single stack of two.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_CHONG.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(4, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_CHONG.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(5, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(6, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			// GU_CAI_LONG_LIN_TU likewise takes slots 7 and 8 with one each.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_LONG_LIN_TU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(7, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_LONG_LIN_TU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(8, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(9, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(10, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(11, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			// A stack of Blocks.AIR counts as empty whatever its count, so slots 12 through 16 are
			// cleared of anything they held.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(12, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(13, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(14, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(15, _setstack);
		}}
		if (itemstack
				.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the highest index written, and the last of the five cleared slots.
			_modHandler.setStackInSlot(16, _setstack);
		}}
	}
}
