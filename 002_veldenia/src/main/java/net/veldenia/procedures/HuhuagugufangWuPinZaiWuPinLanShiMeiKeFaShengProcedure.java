/*
 * Overwrites the first seventeen slots of the item handler that the stack exposes with a fixed
 * loadout. Slot 0 gets HUHUAGU, 1 TIAN_YUAN_BAO_LIAN, 2 MUGANGU, 3 and 9 to 11 stacks of 64
 * GUCAIYUANSHI, 4 and 5 JIU_XIE_SHENG_JI_CAO, 6 and 7 TIAN_PENG_GU, 8 SHENG_JI_XIE, and 12 to 16
 * nothing. Whatever the slots held before is replaced, not merged. Each write fetches the
 * capability afresh and is skipped when the stack has no handler, or has one that cannot be set
 * directly.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuhuagugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability takes no context here, hence null. A stack without it yields null, which
		// fails the instanceof test, so the write is skipped without an exception.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler0)
			_modHandler0.setStackInSlot(0, (new ItemStack(VeldeniaModItems.HUHUAGU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler1)
			_modHandler1.setStackInSlot(1, (new ItemStack(VeldeniaModItems.TIAN_YUAN_BAO_LIAN.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler2)
			_modHandler2.setStackInSlot(2, (new ItemStack(VeldeniaModItems.MUGANGU.get())).copy());
		// Unlike the single items in most slots, this stack is created with a count of 64.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler3)
			_modHandler3.setStackInSlot(3, (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler4)
			_modHandler4.setStackInSlot(4, (new ItemStack(VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get())).copy());
		// Slots 4 and 5 each get their own one-item stack of the same item rather than sharing one
		// stack of two.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler5)
			_modHandler5.setStackInSlot(5, (new ItemStack(VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler6)
			_modHandler6.setStackInSlot(6, (new ItemStack(VeldeniaModItems.TIAN_PENG_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler7)
			_modHandler7.setStackInSlot(7, (new ItemStack(VeldeniaModItems.TIAN_PENG_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler8)
			_modHandler8.setStackInSlot(8, (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler9)
			_modHandler9.setStackInSlot(9, (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler10)
			_modHandler10.setStackInSlot(10, (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler11)
			_modHandler11.setStackInSlot(11, (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64)).copy());
		// An ItemStack built from air is the empty stack, so slots 12 to 16 are cleared rather
		// than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler12)
			_modHandler12.setStackInSlot(12, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler13)
			_modHandler13.setStackInSlot(13, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler14)
			_modHandler14.setStackInSlot(14, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler15)
			_modHandler15.setStackInSlot(15, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler16)
			_modHandler16.setStackInSlot(16, (new ItemStack(Blocks.AIR)).copy());
	}
}
