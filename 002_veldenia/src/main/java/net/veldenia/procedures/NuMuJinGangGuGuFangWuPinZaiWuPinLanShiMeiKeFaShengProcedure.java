/*
 * Writes a fixed set of contents into slots 0 to 16 of the item handler that a stack exposes as a
 * capability. Each slot write fetches the capability again and runs only if the handler is
 * modifiable; otherwise the stack is left unchanged. setStackInSlot replaces whatever each slot
 * held rather than merging with it, so every call resets those slots to the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class NuMuJinGangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Slot indices run from 0 to 16, so the handler needs at least 17 slots for every write to
	 * land. Slots 0, 5, 6, 7 and 8 receive single items. Slots 1 to 3 and 4, 9, 10 and 11 receive
	 * stacks of 64.
	 */
	public static void execute(ItemStack itemstack) {
		// The context argument is null, so the lookup asks for the handler without a side or
		// direction.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			// The copy of a freshly built stack gives the handler its own instance. The count is
			// set after construction because the constructor defaults to 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.NU_MU_JIN_GANG_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			// Slots 1, 2 and 3 each get a full stack of 64 gold blocks.
			ItemStack _setstack = new ItemStack(Blocks.GOLD_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.GOLD_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.GOLD_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			// Slot 4 and slots 9 to 11 each get 64 of the same mod item, making four full stacks
			// in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHEXINGUSIZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINZHONGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			// Slots 7 and 8 each get one item of the same type rather than a merged stack of two.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_JING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_JING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			// A stack of air counts as empty whatever its count, so this write and the four after
			// it clear slots 12 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
