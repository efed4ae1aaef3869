/*
 * Writes a fixed layout into the item handler carried by the given stack. Slot 0 holds one
 * JIU_NANG_HUA_GU; slots 1 to 5 hold LIU_SHEN_CAO, ten GUCAIYUANSHI, a potion, JIU_GONG_HUA and
 * NAI_CHA_HUA; slots 6 to 16 are set to air. Every call overwrites whatever those slots held. Each
 * slot write looks up the capability again and is skipped if the stack has no modifiable item
 * handler, so such a stack is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiuNangHuaGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * Slots 1 to 5 list the ingredients in the same order that JiuNangHuaGuGuFangZhiZuoProcedure
	 * checks in menu slots 0 to 4, with slot 0 showing the product.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_NANG_HUA_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEnt0.setStackInSlot(0, _setstack);
		}
		// Each block repeats the capability lookup and instanceof test on its own, so removing or
		// reordering one block changes only its own slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt1) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.LIU_SHEN_CAO.get()).copy();
			_setstack.setCount(1);
			_modHandlerEnt1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Ten GUCAIYUANSHI are placed here, but the crafting check in
			// JiuNangHuaGuGuFangZhiZuoProcedure compares only item type, not stack size.
			_setstack.setCount(10);
			_modHandlerEnt2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt3) {
			// A plain Items.POTION stack with no contents set; the crafting check also matches
			// Items.POTION by item alone.
			ItemStack _setstack = new ItemStack(Items.POTION).copy();
			_setstack.setCount(1);
			_modHandlerEnt3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt4) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.JIU_GONG_HUA.get()).copy();
			_setstack.setCount(1);
			_modHandlerEnt4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt5) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NAI_CHA_HUA.get()).copy();
			_setstack.setCount(1);
			_modHandlerEnt5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt6) {
			// A stack of AIR counts as empty whatever count is set, so slots 6 to 16 are cleared
			// rather than filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt7) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt8) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last slot written; any later slots in the handler are left untouched.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEnt16.setStackInSlot(16, _setstack);
		}
	}
}
