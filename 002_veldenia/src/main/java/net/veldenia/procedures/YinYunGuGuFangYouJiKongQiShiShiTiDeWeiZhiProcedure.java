/*
 * Overwrites slots 0 to 16 of a given stack's item-handler capability with a fixed recipe-like
 * layout. Slot 0 gets a YIN_YUN_GU. Slots 1 to 8 get vanilla End-related items, two
 * YOU_YING_SUI_XING_GU and two stacks of 50 GUCAIYUANSHI. Slots 9 to 16 are emptied. Each write
 * checks separately for an IItemHandlerModifiable, so a stack without one is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YinYunGuGuFangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(ItemStack itemstack) {
		// If the capability is missing or not modifiable, this check and every one after it fail,
		// and the call does nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// A new ItemStack has a count of 1, so slot 0 holds a single YIN_YUN_GU.
			itemHandlerModifiableRoot.setStackInSlot(0, new ItemStack(VeldeniaModItems.YIN_YUN_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// Dragon breath goes in at the default count of 1, like the end crystal, end stone and
			// shulker shell further down.
			itemHandlerModifiableRoot.setStackInSlot(1, new ItemStack(Items.DRAGON_BREATH).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// Slots 2 and 3 each get one YOU_YING_SUI_XING_GU, as two separate stacks rather than
			// a single stack of 2.
			itemHandlerModifiableRoot.setStackInSlot(2, new ItemStack(VeldeniaModItems.YOU_YING_SUI_XING_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(3, new ItemStack(VeldeniaModItems.YOU_YING_SUI_XING_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// The count is set before insertion, so slot 4 holds 50 GUCAIYUANSHI after one write.
			// Slot 8 repeats the same stack.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			itemHandlerModifiableRoot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(5, new ItemStack(Items.END_CRYSTAL).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// End stone is a block, so its item form is what gets stored.
			itemHandlerModifiableRoot.setStackInSlot(6, new ItemStack(Blocks.END_STONE).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(7, new ItemStack(Items.SHULKER_SHELL).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			itemHandlerModifiableRoot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// AIR yields an empty stack, so slots 9 to 16 are cleared and any earlier contents
			// there are discarded.
			itemHandlerModifiableRoot.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			itemHandlerModifiableRoot.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiableRoot) {
			// Slot 16 is the highest index written, so the handler is expected to have at least 17
			// slots.
			itemHandlerModifiableRoot.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
		}
	}
}
