/*
 * Overwrites slots 0 to 16 of the given stack's item handler with a fixed layout each time it
 * runs. The layout is one HONGBIANGU, one GUANG_HONG_GU, one GUANG_ZHA_GU and 64 GUCAIYUANSHI,
 * then two single SHAN_GUANG_GU, three single XIAOGUANGGU, three more stacks of 64 GUCAIYUANSHI
 * and five empty slots. Whatever the slots held before is replaced, not merged. The capability is
 * queried again for each slot, and a slot is written only when the handler is an
 * IItemHandlerModifiable, so a stack without such a handler is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HongbiangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 keeps the new stack's default count of 1 instead of setting a count explicitly.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot0)
			_modHandlerItemSetSlot0.setStackInSlot(0, (new ItemStack(VeldeniaModItems.HONGBIANGU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot1) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUANG_HONG_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot2) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUANG_ZHA_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot2.setStackInSlot(2, _setstack);
		}
		// Slot 3 gets a full stack of 64, and slots 9 to 11 repeat this.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot3) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot3.setStackInSlot(3, _setstack);
		}
		// Slots 4 and 5 each hold one SHAN_GUANG_GU as separate stacks rather than one stack of 2.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot4) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHAN_GUANG_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot5) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHAN_GUANG_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot5.setStackInSlot(5, _setstack);
		}
		// Slots 6 to 8 likewise hold three separate single XIAOGUANGGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot6) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIAOGUANGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot7) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIAOGUANGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot8) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIAOGUANGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot9) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot10) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot11) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot11.setStackInSlot(11, _setstack);
		}
		// A stack of Blocks.AIR is empty whatever count is set, so slots 12 to 16 are cleared, and
		// anything put there is removed on the next run.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot12) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot13) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot14) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot15) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM,null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot16) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot16.setStackInSlot(16, _setstack);
		}
	}
}
