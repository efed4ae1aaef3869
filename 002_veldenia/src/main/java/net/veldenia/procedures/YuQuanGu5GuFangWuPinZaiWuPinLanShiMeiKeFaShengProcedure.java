/*
 * Overwrites slots 0 to 16 of the stack's item-handler capability with a fixed loadout. Slot 0
 * gets one YU_QUAN_GU_5 and slots 1, 2 and 4 get one YU_QUAN_GU_4 each. Slots 3, 9, 10 and 11 get
 * 64 GUCAIYUANSHI, and slot 5 gets 64 GUCAIXIANXUE. Slots 6 to 8 get 10-count stacks, and slots 12
 * to 16 are emptied. Each write acts only if the handler lets slots be set directly, so a stack
 * without such a handler is left as it was. Earlier contents of these slots are replaced, not
 * merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuQuanGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The null argument is the capability context. The handler is looked up again before every
		// slot write rather than kept in a variable.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjstm)
			_modHandlerEntjstm.setStackInSlot(0, new ItemStack(VeldeniaModItems.YU_QUAN_GU_5.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntegat)
			_modHandlerEntegat.setStackInSlot(1, new ItemStack(VeldeniaModItems.YU_QUAN_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntptgs)
			_modHandlerEntptgs.setStackInSlot(2, new ItemStack(VeldeniaModItems.YU_QUAN_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntvcbc) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// The count is set on the stack before it goes into the slot, so the slot receives the
			// full 64 rather than a single item.
			_setstack.setCount(64);
			_modHandlerEntvcbc.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnteubt)
			_modHandlerEnteubt.setStackInSlot(4, new ItemStack(VeldeniaModItems.YU_QUAN_GU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntzunw) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntzunw.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntelqb) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUQUANROUW.get()).copy();
			// Slots 6, 7 and 8 take 10 items each, unlike the 64-count stacks elsewhere in the
			// loadout.
			_setstack.setCount(10);
			_modHandlerEntelqb.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntetbc) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOUQUANPI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntetbc.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntqoli) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUQUANYAN.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntqoli.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjurt) {
			// Slot 9 repeats the GUCAIYUANSHI stack from slot 3, and slots 10 and 11 below repeat
			// it again.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjurt.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntgqic) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntgqic.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnternq) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEnternq.setStackInSlot(11, _setstack);
		}
		{
			// An air stack counts as empty whatever its count. Writing it therefore clears the
			// slot, here and for slots 13 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntmbnw)
				_modHandlerEntmbnw.setStackInSlot(12, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntsgcb)
				_modHandlerEntsgcb.setStackInSlot(13, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntanqr)
				_modHandlerEntanqr.setStackInSlot(14, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntybwg)
				_modHandlerEntybwg.setStackInSlot(15, _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnttzld)
				_modHandlerEnttzld.setStackInSlot(16, _setstack);
		}
	}
}
