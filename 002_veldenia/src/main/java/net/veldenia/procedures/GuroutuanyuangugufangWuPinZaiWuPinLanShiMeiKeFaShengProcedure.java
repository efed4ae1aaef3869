/*
 * Writes a fixed layout into the first 17 slots of the item's own item handler, overwriting what
 * those slots held, so each call resets the stack's inventory to the same contents. Each slot
 * write re-queries the capability and is skipped when the stack has no handler or the handler is
 * not modifiable. Slots 12 to 16 are cleared with air stacks.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuroutuanyuangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The handler must have at least 17 slots, since slots 0 to 16 are written by index. Slot
		// 0 gets one GUROUTUANYUANGU.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUROUTUANYUANGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			// ROU_BAI_GU appears twice in the layout, one each in slots 1 and 6.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ROU_BAI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get()).copy();
			// Slots 2 and 3 each get a stack of 10.
			_setstack.setCount(10);
			_modHandlerEntjp.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntjp.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINZANG.get()).copy();
			// Slots 4 and 5 each get a stack of 2.
			_setstack.setCount(2);
			_modHandlerEntjp.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get()).copy();
			_setstack.setCount(2);
			_modHandlerEntjp.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ROU_BAI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			// Slots 7 and 8 each hold a single item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WU_ZU_NIAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_SHOU_ZANG_SHENG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// GUCAIYUANSHI fills slots 9, 10 and 11 with 64 each, 192 in total.
			_setstack.setCount(64);
			_modHandlerEntjp.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjp.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjp.setStackInSlot(11, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			// An ItemStack of air is empty whatever its count, so setCount(1) leaves it empty and
			// the slot ends up cleared; slots 13 to 16 repeat this.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written; any slots above it are left as they were.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjp)) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjp.setStackInSlot(16, _setstack);
		}
	}
}
