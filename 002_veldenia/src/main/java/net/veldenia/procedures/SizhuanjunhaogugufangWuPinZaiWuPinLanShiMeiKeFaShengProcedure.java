/*
 * Fills slots 0 to 16 of the stack's item-handler capability with a fixed layout, overwriting
 * earlier contents each time it runs. Slot 0 gets JUN_HAO_GU_4, slots 1 to 3 get JUN_HAO_GU_3,
 * slots 4 to 6 get JUN_HAO_GU_2, and slots 7 and 8 get JUN_HAO_GU. Slots 9 to 11 get 64
 * GUCAIYUANSHI each, and slots 12 to 16 are emptied. Each block fetches the capability anew and
 * does nothing when it is missing or cannot be modified.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanjunhaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The handler needs at least 17 slots because index 16 is the highest one written. The stack
	 * is changed in place and nothing is returned.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The pattern match only succeeds for a modifiable handler, so a stack without one
			// passes through each of these blocks unchanged.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				// This slot gets one item, the default count of a new stack; the same holds for
				// every slot up to 8.
				_modhandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.JUN_HAO_GU_4.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(1, new ItemStack(VeldeniaModItems.JUN_HAO_GU_3.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(2, new ItemStack(VeldeniaModItems.JUN_HAO_GU_3.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(3, new ItemStack(VeldeniaModItems.JUN_HAO_GU_3.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(4, new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(5, new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(6, new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(7, new ItemStack(VeldeniaModItems.JUN_HAO_GU.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(8, new ItemStack(VeldeniaModItems.JUN_HAO_GU.get()).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				// Only the GUCAIYUANSHI slots get an explicit count. Slots 9, 10 and 11 together
				// hold 192 items.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modhandler.setStackInSlot(9, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modhandler.setStackInSlot(10, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modhandler.setStackInSlot(11, _setstack);
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				// A stack of AIR is the empty stack, so slots 12 to 16 are cleared rather than
				// filled, and whatever they held before is replaced.
				_modhandler.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
			}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modhandler) {
				_modhandler.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
			}
		}
	}
}
