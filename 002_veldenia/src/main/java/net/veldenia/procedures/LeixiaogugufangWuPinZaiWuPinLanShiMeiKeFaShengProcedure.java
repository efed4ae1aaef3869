/*
 * Fills the first 17 slots of the given item's own inventory with a fixed set of contents. The
 * item-handler capability is looked up again for each slot, and a slot is written only when that
 * capability is an IItemHandlerModifiable. If the capability is absent or not modifiable, every
 * step is skipped and the item is left unchanged. Each setStackInSlot replaces what the slot held,
 * so calling execute again resets slots 0 to 16 to this layout rather than adding to it.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LeixiaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * itemstack is the container item itself, not a stack to insert. The ITEM handler capability
	 * takes no context, so null is passed.
	 */
	public static void execute(ItemStack itemstack) {
		// Slots 0 to 3 each get one of four different mod items, with count 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIXIAOGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANJIANGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANWANGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANLIUGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable4) {
			// Slots 4 and 8 both receive 50 of the same item, giving 100 in total across the two
			// slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerModifiable4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable5) {
			// Slot 5 gets a single item, while slots 6 and 7 get 10 each of two other items.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QQIANSHOUWANGLANGYAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LANGYAN.get()).copy();
			_setstack.setCount(10);
			_modHandlerModifiable6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()).copy();
			_setstack.setCount(10);
			_modHandlerModifiable7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerModifiable8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable9) {
			// Slots 9 to 16 are cleared. A stack of air counts as empty whatever its count, so
			// setCount(1) still leaves these slots empty and wipes anything stored there before.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerModifiable16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable16.setStackInSlot(16, _setstack);
		}
	}
}
