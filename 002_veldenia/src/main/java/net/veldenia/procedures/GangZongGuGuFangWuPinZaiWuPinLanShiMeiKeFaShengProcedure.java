/*
 * Writes a fixed layout into the item handler that the given stack exposes, one slot at a time
 * from 0 to 16. Slot 0 gets GANG_ZONG_GU, slots 1 to 8 get a set list of items, and slots 9 to 16
 * are cleared. Each write replaces what the slot held, so running it again gives the same
 * contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GangZongGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each block looks up the capability again and writes its slot only if the handler is an
		// IItemHandlerModifiable; if it is not, every block is skipped and the stack is left as it
		// was.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(VeldeniaModItems.GANG_ZONG_GU.get())).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(0, _setval);
		}
		// Slots 1 to 8 hold, in order, the same eight item types that
		// GangZongGuGuFangZhiZuoProcedure looks for in menu slots 0 to 7: HEI_ZONG_GU, TIE_PI_GU_2
		// twice, GUCAIYUANSHI, an iron block, TONG_PI_GU_2, LIN_JIA_GU and GUCAIYUANSHI.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(VeldeniaModItems.HEI_ZONG_GU.get())).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(1, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get())).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(2, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get())).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(3, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			// This slot and slot 8 get a full stack of 64 GUCAIYUANSHI; every other filled slot
			// holds a single item.
			ItemStack _setval = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setval.setCount(64);
			_modHandlerSlot.setStackInSlot(4, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			// The iron block is stored as its block item.
			ItemStack _setval = (new ItemStack(Blocks.IRON_BLOCK)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(5, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get())).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(6, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(VeldeniaModItems.LIN_JIA_GU.get())).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(7, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setval.setCount(64);
			_modHandlerSlot.setStackInSlot(8, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			// A stack of AIR counts as empty whatever count it is given, so slots 9 to 16 end up
			// empty.
			ItemStack _setval = (new ItemStack(Blocks.AIR)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(9, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(Blocks.AIR)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(10, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(Blocks.AIR)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(11, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(Blocks.AIR)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(12, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(Blocks.AIR)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(13, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(Blocks.AIR)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(14, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(Blocks.AIR)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(15, _setval);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			ItemStack _setval = (new ItemStack(Blocks.AIR)).copy();
			_setval.setCount(1);
			_modHandlerSlot.setStackInSlot(16, _setval);
		}
	}
}
