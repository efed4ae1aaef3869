/*
 * Writes a fixed layout into the item-handler slots of the given stack. Slot 0 gets one
 * MAN_LI_TIAN_NIU_GU. Slots 1 to 5 get 5 beef, 20 GUCAIYUANSHI, one leather, one MA_TI_CAO and one
 * XIAO_QIU_CAO, and slots 6 to 16 get air. Each slot is replaced outright with setStackInSlot, so
 * a repeated call resets the layout and never adds to what is there. The item order in slots 1 to
 * 5 is the same order ManLiTianNiuGuGuFangZhiZuoProcedure checks in menu slots 0 to 4.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ManLiTianNiuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for each slot. If the stack has no handler, or its
		// handler is not IItemHandlerModifiable, that slot's step is skipped with no error.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()).copy();
			// Each slot gets its own new stack, so no two slots share an ItemStack instance.
			_setstack.setCount(1);
			_modHandlerToSet0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet4) {
			ItemStack _setstack = new ItemStack(Items.BEEF).copy();
			// The counts matter only here, because ManLiTianNiuGuGuFangZhiZuoProcedure compares
			// item types and never stack sizes.
			_setstack.setCount(5);
			_modHandlerToSet4.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(20);
			_modHandlerToSet8.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet12) {
			ItemStack _setstack = new ItemStack(Items.LEATHER).copy();
			_setstack.setCount(1);
			_modHandlerToSet12.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet16) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.MA_TI_CAO.get()).copy();
			_setstack.setCount(1);
			_modHandlerToSet16.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet20) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XIAO_QIU_CAO.get()).copy();
			_setstack.setCount(1);
			_modHandlerToSet20.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet24) {
			// An ItemStack of air is empty whatever its count, so setCount(1) leaves it empty and
			// slots 6 to 16 end up cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet24.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet28) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet28.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet32) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet32.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet36) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet36.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet40) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet40.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet44) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet44.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet48) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet48.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet52) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet52.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet56) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet56.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet60) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet60.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerToSet64) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerToSet64.setStackInSlot(16, _setstack);
		}
	}
}
