/*
 * Overwrites the first 17 slots of an item's own item-handler capability with a fixed layout, so
 * whatever was stored there is replaced on each call. Slots 0 to 11 get set items, some as full
 * stacks of 64, and slots 12 to 16 are emptied. No world or entity is involved; the only
 * requirement is that the stack exposes a modifiable handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XueShouYinGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every slot write. If the stack has no handler,
		// or its handler is not IItemHandlerModifiable, that write is skipped without error.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt1)
			_modHandlerEnt1.setStackInSlot(0, new ItemStack(VeldeniaModItems.XUE_SHOU_YIN_GU.get()).copy());
		// Slot 0 holds one XUE_SHOU_YIN_GU and slot 1 one XIE_CANG_GONG_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt2)
			_modHandlerEnt2.setStackInSlot(1, new ItemStack(VeldeniaModItems.XIE_CANG_GONG_GU.get()).copy());
		// Slots 2, 3 and 6 each get one XUEYINGU, and slots 5 and 7 one XUEQIGU, interleaved in
		// the order written here.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt3)
			_modHandlerEnt3.setStackInSlot(2, new ItemStack(VeldeniaModItems.XUEYINGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt4)
			_modHandlerEnt4.setStackInSlot(3, new ItemStack(VeldeniaModItems.XUEYINGU.get()).copy());
		// Slot 4 is set to 64 XINZANG outright rather than added to, so repeated calls keep it at
		// exactly 64 whatever it held before.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt5)
			_modHandlerEnt5.setStackInSlot(4, new ItemStack(VeldeniaModItems.XINZANG.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt6)
			_modHandlerEnt6.setStackInSlot(5, new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt7)
			_modHandlerEnt7.setStackInSlot(6, new ItemStack(VeldeniaModItems.XUEYINGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt8)
			_modHandlerEnt8.setStackInSlot(7, new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy());
		// Slots 8 to 11 each receive a separate stack of 64 GUCAIYUANSHI.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt9)
			_modHandlerEnt9.setStackInSlot(8, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt10)
			_modHandlerEnt10.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt11)
			_modHandlerEnt11.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt12)
			_modHandlerEnt12.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		// An ItemStack built from air is the empty stack, so slots 12 to 16 are cleared rather
		// than filled, and anything placed in them is removed on the next call.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt13)
			_modHandlerEnt13.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt14)
			_modHandlerEnt14.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt15)
			_modHandlerEnt15.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt16)
			_modHandlerEnt16.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM) instanceof IItemHandlerModifiable _modHandlerEnt17)
			_modHandlerEnt17.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
