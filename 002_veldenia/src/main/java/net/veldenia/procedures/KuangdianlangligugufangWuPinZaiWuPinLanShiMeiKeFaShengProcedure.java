/*
 * Writes a fixed item layout into the inventory that an item stack carries through NeoForge's
 * item-handler capability. One static method runs seventeen independent blocks. Each block asks
 * the stack for its handler again and, when that handler is modifiable, replaces one slot outright
 * with a new stack. Nothing is read back from the slots first, so earlier contents are overwritten
 * rather than merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class KuangdianlangligugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's inventory with the recipe contents; slots 9 to 16 are cleared
	public static void execute(ItemStack itemstack) {
		// If the stack exposes no handler, or one that isn't IItemHandlerModifiable, this block
		// and every later one are skipped silently, leaving the inventory untouched.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.LEIDIANLANGLIGU.get())).copy();
			_setstack.setCount(1);
			// Slot 0 gets LEIDIANLANGLIGU; slots 1 to 8 then get, in order, the same item types
			// that KuangdianlangligugufangzhizuoProcedure checks at menu slots 0 to 7.
			slot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.QQIANSHOUWANGLANGYAN.get())).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.QQIANSHOUWANGLANGPI.get())).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.XINZANG.get())).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// The count is set after the stack is built, so this slot receives one stack of 50;
			// slot 8 repeats the same item and count.
			_setstack.setCount(50);
			slot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get())).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.QIANLANGWANGROU.get())).copy();
			// Slots 6 and 7 receive 10 each, the only counts other than 1 and 50 in the layout.
			_setstack.setCount(10);
			slot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.LANGYAN.get())).copy();
			_setstack.setCount(10);
			slot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(50);
			slot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			// A stack built from air is an empty stack, so the setCount(1) that follows does not
			// make the slot hold anything, and storing it empties the slot.
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			slot.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable slot) {
			ItemStack _setstack = new ItemStack((Blocks.AIR)).copy();
			_setstack.setCount(1);
			// After this last block, slots 0 to 16 hold exactly the layout above whatever they
			// held before; any slots past 16 are not touched.
			slot.setStackInSlot(16, _setstack);
		}
	}
}
