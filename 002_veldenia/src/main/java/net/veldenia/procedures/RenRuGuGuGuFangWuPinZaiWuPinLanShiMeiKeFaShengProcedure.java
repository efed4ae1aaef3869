/*
 * Fills the item handler attached to an item stack with fixed contents, writing slots 0 through 16
 * in order. Each slot reads the capability again and writes only when it is a modifiable handler,
 * so a stack without one is left as it was. Whatever the slots held before is overwritten, and
 * slots 12 to 16 are emptied rather than filled.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class RenRuGuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The stack passed in is only the container; every item placed inside is a fresh stack built
	 * here, so no other inventory loses anything.
	 */
	public static void execute(ItemStack itemstack) {
		// This slot takes a new stack at its default count of 1, the same count the later slots
		// set explicitly.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet)
			_modHandlerSet.setStackInSlot(0, new ItemStack(VeldeniaModItems.REN_RU_GU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIHENGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(1, _setstack);
		}
		// Slots 2 and 3 each get one of the same item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(3, _setstack);
		}
		// Full stacks of 64 go into slot 4 and into slots 9 to 11; slot 4 takes the block in its
		// item form.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(4, _setstack);
		}
		// Slots 5 and 8 get five of the same item each, with one totem of undying in each of slots
		// 6 and 7 between them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy();
			_setstack.setCount(5);
			_modHandlerSet.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy();
			_setstack.setCount(5);
			_modHandlerSet.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			// A stack made from air counts as empty even after setCount(1), so this slot and the
			// next four end up cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written, and any slots after it keep what they held.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet.setStackInSlot(16, _setstack);
		}
	}
}
