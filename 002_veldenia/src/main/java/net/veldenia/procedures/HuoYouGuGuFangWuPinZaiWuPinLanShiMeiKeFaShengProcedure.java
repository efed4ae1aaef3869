/*
 * Fills the item handler capability of the given stack with a fixed layout of seventeen slots.
 * HUO_YOU_GU goes in slot 0, then one blaze rod, 10 gunpowder, 30 GUCAIYUANSHI and 10 CHI_FU_HUA
 * in slots 1 to 4, and air in slots 5 to 16. Each slot is written in its own block that fetches
 * the capability again, and a stack without a modifiable handler is left untouched. Whatever these
 * slots held before is overwritten.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuoYouGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is requested with a null context, and the instanceof test both checks and
		// casts it, so a handler that is not modifiable is skipped. Slot 0 shows the product, a
		// single HUO_YOU_GU, apart from the ingredients that follow.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand0) {
			ItemStack _setstack0 = new ItemStack(VeldeniaModItems.HUO_YOU_GU.get()).copy();
			_setstack0.setCount(1);
			_modHandlerMainhand0.setStackInSlot(0, _setstack0);
		}
		// Slots 1 to 4 hold the same four items, in the same order, that
		// HuoYouGuGuFangZhiZuoProcedure checks in menu slots 0 to 3, though that check compares
		// only item types, not these counts.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand1) {
			ItemStack _setstack1 = new ItemStack(Items.BLAZE_ROD).copy();
			_setstack1.setCount(1);
			_modHandlerMainhand1.setStackInSlot(1, _setstack1);
		}
		// A new stack starts at one, so setCount sets the ten shown here.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand2) {
			ItemStack _setstack2 = new ItemStack(Items.GUNPOWDER).copy();
			_setstack2.setCount(10);
			_modHandlerMainhand2.setStackInSlot(2, _setstack2);
		}
		// GUCAIYUANSHI is a mod item reached through its registry holder with get(), like
		// HUO_YOU_GU in slot 0.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand3) {
			ItemStack _setstack3 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack3.setCount(30);
			_modHandlerMainhand3.setStackInSlot(3, _setstack3);
		}
		// CHI_FU_HUA is a block, so the stack is built from the block's item form, here 10 of it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand4) {
			ItemStack _setstack4 = new ItemStack(VeldeniaModBlocks.CHI_FU_HUA.get()).copy();
			_setstack4.setCount(10);
			_modHandlerMainhand4.setStackInSlot(4, _setstack4);
		}
		// An air stack counts as empty whatever count is set, so slots 5 to 16 end up cleared
		// rather than filled.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand5) {
			ItemStack _setstack5 = new ItemStack(Blocks.AIR).copy();
			_setstack5.setCount(1);
			_modHandlerMainhand5.setStackInSlot(5, _setstack5);
		}
		// Every remaining block repeats the same pattern for the next index, and only the slot
		// number changes, up to 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand6) {
			ItemStack _setstack6 = new ItemStack(Blocks.AIR).copy();
			_setstack6.setCount(1);
			_modHandlerMainhand6.setStackInSlot(6, _setstack6);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand7) {
			ItemStack _setstack7 = new ItemStack(Blocks.AIR).copy();
			_setstack7.setCount(1);
			_modHandlerMainhand7.setStackInSlot(7, _setstack7);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand8) {
			ItemStack _setstack8 = new ItemStack(Blocks.AIR).copy();
			_setstack8.setCount(1);
			_modHandlerMainhand8.setStackInSlot(8, _setstack8);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand9) {
			ItemStack _setstack9 = new ItemStack(Blocks.AIR).copy();
			_setstack9.setCount(1);
			_modHandlerMainhand9.setStackInSlot(9, _setstack9);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand10) {
			ItemStack _setstack10 = new ItemStack(Blocks.AIR).copy();
			_setstack10.setCount(1);
			_modHandlerMainhand10.setStackInSlot(10, _setstack10);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand11) {
			ItemStack _setstack11 = new ItemStack(Blocks.AIR).copy();
			_setstack11.setCount(1);
			_modHandlerMainhand11.setStackInSlot(11, _setstack11);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand12) {
			ItemStack _setstack12 = new ItemStack(Blocks.AIR).copy();
			_setstack12.setCount(1);
			_modHandlerMainhand12.setStackInSlot(12, _setstack12);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand13) {
			ItemStack _setstack13 = new ItemStack(Blocks.AIR).copy();
			_setstack13.setCount(1);
			_modHandlerMainhand13.setStackInSlot(13, _setstack13);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand14) {
			ItemStack _setstack14 = new ItemStack(Blocks.AIR).copy();
			_setstack14.setCount(1);
			_modHandlerMainhand14.setStackInSlot(14, _setstack14);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand15) {
			ItemStack _setstack15 = new ItemStack(Blocks.AIR).copy();
			_setstack15.setCount(1);
			_modHandlerMainhand15.setStackInSlot(15, _setstack15);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerMainhand16) {
			ItemStack _setstack16 = new ItemStack(Blocks.AIR).copy();
			_setstack16.setCount(1);
			_modHandlerMainhand16.setStackInSlot(16, _setstack16);
		}
	}
}
