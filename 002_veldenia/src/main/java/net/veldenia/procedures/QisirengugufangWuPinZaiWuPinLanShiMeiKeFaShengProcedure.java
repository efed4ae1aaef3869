/*
 * Overwrites slots 0 to 16 of the item's attached item handler with a fixed loadout each time it
 * is called, discarding whatever those slots held. Slot 0 gets a QISIREN. Slots 1, 2, 4 and 5 to 8
 * get single ROU_BAI_GU, BAI_YIN_SHE_LI_GU, CHI_TIE_SHE_LI_GU and QING_TONG_SHE_LI_GU items. Slots
 * 3 and 9 to 11 get 64 GUCAIYUANSHI each, and slots 12 to 16 are cleared. Nothing is read from the
 * slots first, so calling it again resets them to the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QisirengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for every slot. If the stack has no handler, or its
		// handler is not modifiable, every write is skipped and the stack is left unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt)
			_modHandlerEnt.setStackInSlot(0, (new ItemStack(VeldeniaModItems.QISIREN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt)
			_modHandlerEnt.setStackInSlot(1, (new ItemStack(VeldeniaModItems.ROU_BAI_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt)
			_modHandlerEnt.setStackInSlot(2, (new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// Slots 3, 9, 10 and 11 each receive a full stack of 64, so 256 GUCAIYUANSHI in total
			// across the four.
			_setstack.setCount(64);
			_modHandlerEnt.setStackInSlot(3, _setstack);
		}
		// Slots 2 and 4 both hold one BAI_YIN_SHE_LI_GU, and slots 5 and 6 both hold one
		// CHI_TIE_SHE_LI_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt)
			_modHandlerEnt.setStackInSlot(4, (new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt)
			_modHandlerEnt.setStackInSlot(5, (new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt)
			_modHandlerEnt.setStackInSlot(6, (new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get())).copy());
		// Slots 7 and 8 both hold one QING_TONG_SHE_LI_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt)
			_modHandlerEnt.setStackInSlot(7, (new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt)
			_modHandlerEnt.setStackInSlot(8, (new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerEnt.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerEnt.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerEnt.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			// An ItemStack of air counts as empty whatever its count, so slots 12 to 16 end up
			// empty.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEnt.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEnt.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEnt.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEnt.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index written, so the handler needs at least 17 slots for every
		// write to land.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerEnt.setStackInSlot(16, _setstack);
		}
	}
}
