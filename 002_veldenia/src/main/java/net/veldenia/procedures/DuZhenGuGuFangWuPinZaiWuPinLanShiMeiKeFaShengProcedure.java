/*
 * Writes a fixed layout into the item-handler capability of the given stack: slots 0 to 5 get
 * DU_ZHEN_GU, CHOU_PI_FEI_CHONG, CHOU_PI_GU, a honeycomb, 50 GUCAIYUANSHI and 10 LAN_DU_CAO, and
 * slots 6 to 16 are cleared. Slots 1 to 5 list, in the same order, the items that
 * DuZhenGuGuFangZhiZuoProcedure requires in menu slots 0 to 4.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DuZhenGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every slot, so a stack without an
		// IItemHandlerModifiable skips each write and stays untouched; a null itemstack would
		// throw here.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(0, new ItemStack(VeldeniaModItems.DU_ZHEN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(1, new ItemStack(VeldeniaModItems.CHOU_PI_FEI_CHONG.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(2, new ItemStack(VeldeniaModItems.CHOU_PI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(3, new ItemStack(Items.HONEYCOMB).copy());
		// Counted stacks are built, resized with setCount and only then stored, so slot 4 holds
		// exactly 50 whatever it held before.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			// copy() yields a separate stack whose count can be changed without touching the one
			// just created.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntity.setStackInSlot(4, _setstack);
		}
		// Same pattern for slot 5, with a count of 10 taken from the block's item form.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.LAN_DU_CAO.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntity.setStackInSlot(5, _setstack);
		}
		// An ItemStack of Blocks.AIR is empty, so slots 6 to 16 each end up cleared; anything
		// stored there before is overwritten and not returned.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the last one written; any slots past it keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntity)
			_modHandlerEntity.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
