/*
 * Fills slots 0 to 16 of the given stack's modifiable item handler with a fixed set of contents,
 * replacing whatever each slot held. Slot 0 gets one JUN_ZHI_LI_GU, slots 1 to 8 get a set of
 * items, and slots 9 to 16 are emptied. Slots 1 to 8 hold the same item sequence, in the same
 * order, that JunZhiLiGuGuFangZhiZuoProcedure checks for in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JunZhiLiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The capability is looked up again before each slot; if the stack has no item handler, or one
	 * that is not an IItemHandlerModifiable, the steps are skipped and nothing changes.
	 */
	public static void execute(ItemStack itemstack) {
		// setStackInSlot overwrites the slot and does not merge, so running this again gives the
		// same contents instead of adding to them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner0) {
			// Each slot gets a newly built stack, so no two slots share a stack object.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_ZHI_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHinner0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner1) {
			// Slots 1, 2 and 3 each get a single SHI_JIN_LI_GU, not one stack of three.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_JIN_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHinner1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_JIN_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHinner2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_JIN_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHinner3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Counts differ by slot: 64 GUCAIYUANSHI here, then one JING_LI_GU, 64 iron nuggets,
			// 32 raw iron and 16 iron ingots in slots 5 to 8.
			_setstack.setCount(64);
			_modHinner4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JING_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHinner5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner6) {
			ItemStack _setstack = new ItemStack(Items.IRON_NUGGET).copy();
			_setstack.setCount(64);
			_modHinner6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner7) {
			ItemStack _setstack = new ItemStack(Items.RAW_IRON).copy();
			_setstack.setCount(32);
			_modHinner7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner8) {
			ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
			_setstack.setCount(16);
			_modHinner8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner9) {
			// A stack of air counts as empty whatever its count, so slots 9 to 16 are cleared and
			// not filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHinner9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHinner10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHinner11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHinner12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHinner13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHinner14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHinner15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one set; any slots past it keep what they held.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHinner16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHinner16.setStackInSlot(16, _setstack);
		}
	}
}
