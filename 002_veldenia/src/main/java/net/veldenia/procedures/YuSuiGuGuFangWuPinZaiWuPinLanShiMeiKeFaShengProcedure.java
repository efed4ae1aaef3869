/*
 * Fills slots 0 through 16 of the item handler that the given stack exposes with a fixed list of
 * mod items and counts, replacing whatever each slot held before. The capability is fetched again
 * before every write, and a write is skipped when the stack has no handler or the handler is not
 * modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuSuiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot overwrites instead of merging, so calling this again resets these slots
		// to the same contents; each write gets its own newly built stack, so no two slots share
		// one ItemStack instance.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(0, new ItemStack(VeldeniaModItems.YU_SHU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(1, new ItemStack(VeldeniaModItems.XUEBAOGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(2, new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(3, new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy());
		// Where a count is passed to the ItemStack constructor it becomes the stack size: slots 4
		// to 10 get 36, 36, 18, 16, 2, 3 and 2, while stacks built without a count hold one item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(4, new ItemStack(VeldeniaModItems.XINZANG.get(), 36).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(5, new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get(), 36).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(6, new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get(), 18).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(7, new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get(), 16).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(8, new ItemStack(VeldeniaModItems.WUZHUANHUNPO.get(), 2).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(9, new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get(), 3).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(10, new ItemStack(VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get(), 2).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(11, new ItemStack(VeldeniaModItems.ZI_JIN_SHE_LI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(12, new ItemStack(VeldeniaModItems.YIZHUANRENDAOXIWANGGU.get(), 36).copy());
		// Some items repeat across slots as separate single-item stacks: WO_YI_GU in slots 13 and
		// 15, BAI_YU_GU in slots 2, 3 and 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(13, new ItemStack(VeldeniaModItems.WO_YI_GU.get()).copy());
		// Slot 14 carries the largest count, 64 of one item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(14, new ItemStack(VeldeniaModItems.GU_CAI_YU_XU_TU.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(15, new ItemStack(VeldeniaModItems.WO_YI_GU.get()).copy());
		// Slot 16 is the last one written; any higher slots keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(16, new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy());
	}
}
