/*
 * Overwrites slots 0 to 16 of the stack's item-handler capability with a fixed loadout: one each
 * of several mod items, two stacks of 50 GUCAIYUANSHI in slots 4 and 8, and empty stacks in slots
 * 9 to 16. Each slot re-fetches the capability and is skipped if the handler is absent or not
 * modifiable. Any contents the player placed in these slots are replaced on every call, while
 * slots from 17 upward are left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuilaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Fill the item's inventory with its fixed contents; remaining slots are cleared
		{
			// The item capability takes no context, so null is passed; because the handler is
			// looked up again for each slot, a stack without a modifiable handler makes every
			// block a no-op.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// A new stack is built for each slot, so no two slots share the same ItemStack
				// instance.
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.SHUI_LAO_GU.get()).copy();
				_setstack1.setCount(1);
				// Slot indices run up to 16, so the handler is expected to expose at least 17
				// slots.
				_itemHandlerModifiable.setStackInSlot(0, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.SHUI_ZUAN_GU.get()).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// Slot 3 repeats slot 2's item, giving two SHUI_ZUAN_GU in the loadout.
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.SHUI_ZUAN_GU.get()).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// The only stacked entries: 50 GUCAIYUANSHI here and again in slot 8.
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack1.setCount(50);
				_itemHandlerModifiable.setStackInSlot(4, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// Slots 5, 6 and 7 each get one SHUI_GUANG_GU.
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(5, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(6, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(7, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack1.setCount(50);
				_itemHandlerModifiable.setStackInSlot(8, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				// A stack of air counts as empty whatever its count, so setCount(1) does not make
				// it real; slots 9 to 16 are effectively cleared.
				ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(9, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(10, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(11, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(12, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(13, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(14, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
				_setstack1.setCount(1);
				_itemHandlerModifiable.setStackInSlot(15, _setstack1);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
				_setstack1.setCount(1);
				// Slot 16 is the last one written.
				_itemHandlerModifiable.setStackInSlot(16, _setstack1);
			}
		}
	}
}
