/*
 * Fills a container item's own inventory with a preset loadout when given that item's stack, doing
 * nothing to stacks without a modifiable item handler. A single static method runs seventeen
 * near-identical blocks, one per slot from 0 to 16. Each block fetches the handler again, builds a
 * fresh stack of the chosen item, sets its count and writes it into its slot. No state is kept
 * between calls, so calling it again resets those slots to the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YanchigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * Overwrites slots 0 to 16 of the item's inventory with a fixed set of contents.
	 */
	public static void execute(ItemStack itemstack) {

		// The handler is looked up with a null side and must be modifiable, since only that
		// interface allows a direct slot write; if the check fails, this block and every later one
		// skip their write, leaving the inventory unchanged.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// A new stack is built for each slot so no two slots share one mutable ItemStack; the
			// count is then forced to the wanted amount.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YANCHIGU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(0, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LEI_YI_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(1, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(2, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// The same item also fills slots 9, 10 and 11 at 64 each, so four slots hold 4 × 64 =
			// 256 in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(3, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// Eggs are placed as one stack of 15 rather than a full stack.
			ItemStack _setstack = new ItemStack(Items.EGG).copy();
			_setstack.setCount(15);
			capSlot.setStackInSlot(4, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOU_PI_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(5, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// Feathers go into slots 6 and 8 as two separate single-item stacks, with slot 7
			// between them.
			ItemStack _setstack = new ItemStack(Items.FEATHER).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(6, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BI_GU_YI_GU.get()).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(7, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Items.FEATHER).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(8, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(9, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(10, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capSlot.setStackInSlot(11, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			// A stack of air is treated by Minecraft as empty whatever its count, so slots 12 to
			// 16 end up cleared instead of holding one item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(12, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(13, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(14, _setstack);
		}

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(15, _setstack);
		}

		// This is the last slot written; any slots the handler has past 16 keep whatever they held
		// before.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capSlot.setStackInSlot(16, _setstack);
		}
	}
}
