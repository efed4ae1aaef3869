/*
 * Fills the item handler carried by an item stack with a fixed loadout: slots 0 to 8 receive set
 * stacks of mod items and slots 9 to 16 are emptied. Each slot is written in its own block, which
 * fetches the stack's item-handler capability again and goes on only when that handler is
 * modifiable, so a stack without such a handler is left untouched. Slots are replaced outright
 * through setStackInSlot, so whatever they held before is discarded rather than merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuanweigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes only the container stack itself, with no world or player. The loadout is the same
	 * whatever the slots held before, so calling it twice leaves identical contents.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 receives one HUANWEIGU. The count is set explicitly after copying the freshly
		// built stack.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANWEIGU.get()).copy();
			_setstack.setCount(1);
			_modHandler1.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIJIEGU.get()).copy();
			_setstack.setCount(1);
			_modHandler2.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUMAOGU.get()).copy();
			_setstack.setCount(1);
			_modHandler3.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAOSHAOWANGBAOZHUA.get()).copy();
			// BAOSHAOWANGBAOZHUA goes into slot 3 as a stack of 10, one of the few slots with a
			// count other than 1.
			_setstack.setCount(10);
			_modHandler4.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// GUCAIYUANSHI fills slot 4 with 64. The same item and count are written again to slot
			// 8, so the handler ends up holding two full stacks of it.
			_setstack.setCount(64);
			_modHandler5.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGBAOZHUA.get()).copy();
			_setstack.setCount(1);
			_modHandler6.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUBAOYAN.get()).copy();
			// Slot 6 gets a stack of 10 BAISHOUBAOYAN; the neighbouring slots 5 and 7 each get a
			// single item.
			_setstack.setCount(10);
			_modHandler7.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGBAOYAN.get()).copy();
			_setstack.setCount(1);
			_modHandler8.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler9.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler10) {
			// An air stack counts as empty in Minecraft, so this block and the following ones
			// through slot 16 clear slots 9 to 16. The count of 1 does not turn air into a real
			// item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler10.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler11.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler12.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler13.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler14.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler15.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler16.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler17) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last one written; any slot past it keeps its earlier contents.
			_modHandler17.setStackInSlot(16, _setstack);
		}
	}
}
