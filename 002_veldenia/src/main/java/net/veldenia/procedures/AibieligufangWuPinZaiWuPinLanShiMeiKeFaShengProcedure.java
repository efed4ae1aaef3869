/*
 * Overwrites slots 0–16 of the item handler carried by the given stack with a fixed layout: the
 * AI_BIE_CHI item, then XINZANG, a spider eye, the XIE_DU_TANG block item, 50 GUCAIYUANSHI, 10
 * GUCAIXIANXUE, 5 spider eyes and 10 fermented spider eyes, with slots 8–16 emptied. Slots 1–8
 * hold the same item types in the same order that AibieligufangzhizuoProcedure checks in its menu
 * slots 0–7. Anything already in these slots is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class AibieligufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each block fetches the capability again and writes only if it is an
		// IItemHandlerModifiable, so a stack without one is left untouched by every block.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.AI_BIE_CHI.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot puts the stack straight into slot 0, with no insertion rules and no
			// stacking with what was there.
			_modHandlerPlayer0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINZANG.get()).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Items.SPIDER_EYE).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			// XIE_DU_TANG is a block, so the ItemStack is built from its item form.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XIE_DU_TANG.get()).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// These counts are the stack sizes placed in the slot: 50 in slot 4, 10 in slot 5 and
			// 5 spider eyes in slot 6, against 1 in slot 2.
			_setstack.setCount(50);
			_modHandlerPlayer0.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(10);
			_modHandlerPlayer0.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Items.SPIDER_EYE).copy();
			_setstack.setCount(5);
			_modHandlerPlayer0.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Items.FERMENTED_SPIDER_EYE).copy();
			_setstack.setCount(10);
			_modHandlerPlayer0.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			// An air stack is empty whatever its count, so slots 8–16 are cleared rather than
			// filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerPlayer0.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerPlayer0) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last one written, so any slots past it keep their contents.
			_modHandlerPlayer0.setStackInSlot(16, _setstack);
		}
	}
}
