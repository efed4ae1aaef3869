/*
 * Overwrites an item's internal inventory with a fixed layout: slots 0 to 11 each get one fresh
 * stack of a set mod item, and slots 12 to 16 are emptied with air stacks. Each slot write looks
 * up the item-handler capability again, and is skipped when the stack exposes no handler or the
 * handler is not modifiable; a stack without such a handler is left unchanged. Existing contents
 * are replaced, not merged, on every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiuyanjiuchonggufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Only the stack itself is used; no world, entity or existing slot contents are consulted, and
	 * nothing reports which writes were skipped.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 is the only slot that receives the JIUYANJIUCHONG item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc26)
			_modHandlerEntjsfc26.setStackInSlot(0, (new ItemStack(VeldeniaModItems.JIUYANJIUCHONG.get())).copy());
		// Slots 1 and 2 both receive QI_XIANG_JIU_CHONG, giving two separate stacks of one rather
		// than a single stack of two.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc27)
			_modHandlerEntjsfc27.setStackInSlot(1, (new ItemStack(VeldeniaModItems.QI_XIANG_JIU_CHONG.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc28)
			_modHandlerEntjsfc28.setStackInSlot(2, (new ItemStack(VeldeniaModItems.QI_XIANG_JIU_CHONG.get())).copy());
		// Slots 3 through 11 each get a different item, with count 1 from the fresh ItemStack
		// constructor.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc29)
			_modHandlerEntjsfc29.setStackInSlot(3, (new ItemStack(VeldeniaModItems.WAWANSHOUWANGLANGYAN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc30)
			_modHandlerEntjsfc30.setStackInSlot(4, (new ItemStack(VeldeniaModItems.LANGYAN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc31)
			_modHandlerEntjsfc31.setStackInSlot(5, (new ItemStack(VeldeniaModItems.BAISHOUWANGXIONGYAN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc32)
			_modHandlerEntjsfc32.setStackInSlot(6, (new ItemStack(VeldeniaModItems.BAISHOUWANGYANHU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc33)
			_modHandlerEntjsfc33.setStackInSlot(7, (new ItemStack(VeldeniaModItems.BAISHOUWANGLINGYAN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc34)
			_modHandlerEntjsfc34.setStackInSlot(8, (new ItemStack(VeldeniaModItems.QQIANSHOUWANGLANGYAN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc35)
			_modHandlerEntjsfc35.setStackInSlot(9, (new ItemStack(VeldeniaModItems.QIANSHOUWANGXIONGYAN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc36)
			_modHandlerEntjsfc36.setStackInSlot(10, (new ItemStack(VeldeniaModItems.QIANSHOUHUWANGYAN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc37)
			_modHandlerEntjsfc37.setStackInSlot(11, (new ItemStack(VeldeniaModItems.QIANSHOUWANGLINGYAN.get())).copy());
		// An ItemStack of air is empty, so slots 12 to 16 are cleared rather than filled, and
		// anything stored there before is discarded.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc38)
			_modHandlerEntjsfc38.setStackInSlot(12, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc39)
			_modHandlerEntjsfc39.setStackInSlot(13, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc40)
			_modHandlerEntjsfc40.setStackInSlot(14, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc41)
			_modHandlerEntjsfc41.setStackInSlot(15, (new ItemStack(Blocks.AIR)).copy());
		// Slot 16 is the highest index written, and no size check is done here, so what happens on
		// a handler with fewer than 17 slots depends on that handler's own setStackInSlot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsfc42)
			_modHandlerEntjsfc42.setStackInSlot(16, (new ItemStack(Blocks.AIR)).copy());
	}
}
