/*
 * Fills the container held inside the given item stack with a fixed starting kit, overwriting
 * slots 0 through 16 in order. Slots 0 to 2 each get one of three mod items, slot 3 gets five
 * apples, slot 4 forty of a mod item, slots 5 and 6 twenty of two mod blocks, and slots 7 to 16
 * are cleared. Each slot looks up the item handler capability again, so a stack without a
 * modifiable handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ZouXueGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Replaces contents rather than merging, so anything already in slots 0 to 16 is lost; the
	 * handler must have at least 17 slots, because indices up to 16 are written.
	 */
	public static void execute(ItemStack itemstack) {
		// The item handler capability takes no context object, so null is passed; a handler that
		// is read-only and not an IItemHandlerModifiable skips this slot silently.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot0) {
			// A fresh stack is built for every slot, so no two slots share one ItemStack instance
			// and later edits to one slot cannot leak into another.
			ItemStack stTemp = new ItemStack(VeldeniaModItems.ZOU_XUE_GU.get()).copy();
			// The count is set after construction, so the constructor's default count does not
			// matter; here one item goes into slot 0.
			stTemp.setCount(1);
			_modHandlerItemSlot0.setStackInSlot(0, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot1) {
			ItemStack stTemp = new ItemStack(VeldeniaModItems.XIE_DI_GU.get()).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot1.setStackInSlot(1, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot2) {
			ItemStack stTemp = new ItemStack(VeldeniaModItems.TIEXUEGU.get()).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot2.setStackInSlot(2, stTemp);
		}
		// Slot 3 is the only slot filled with a vanilla item, and it holds five of it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot3) {
			ItemStack stTemp = new ItemStack(Items.APPLE).copy();
			stTemp.setCount(5);
			_modHandlerItemSlot3.setStackInSlot(3, stTemp);
		}
		// Forty units go into slot 4, the largest quantity in the kit.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot4) {
			ItemStack stTemp = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stTemp.setCount(40);
			_modHandlerItemSlot4.setStackInSlot(4, stTemp);
		}
		// Slots 5 and 6 take block items through the mod's block registry; an ItemStack built from
		// a block uses that block's item form.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot5) {
			ItemStack stTemp = new ItemStack(VeldeniaModBlocks.XIE_DU_TANG.get()).copy();
			stTemp.setCount(20);
			_modHandlerItemSlot5.setStackInSlot(5, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot6) {
			ItemStack stTemp = new ItemStack(VeldeniaModBlocks.QI_BAO_HUA.get()).copy();
			stTemp.setCount(20);
			_modHandlerItemSlot6.setStackInSlot(6, stTemp);
		}
		// A stack of air counts as empty, so slots 7 through 16 are effectively cleared;
		// setCount(1) does not make them hold anything.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot7) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot7.setStackInSlot(7, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot8) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot8.setStackInSlot(8, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot9) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot9.setStackInSlot(9, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot10) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot10.setStackInSlot(10, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot11) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot11.setStackInSlot(11, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot12) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot12.setStackInSlot(12, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot13) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot13.setStackInSlot(13, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot14) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot14.setStackInSlot(14, stTemp);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot15) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot15.setStackInSlot(15, stTemp);
		}
		// Slot 16 is the last index written, so any handler slots beyond it keep their previous
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSlot16) {
			ItemStack stTemp = new ItemStack(Blocks.AIR).copy();
			stTemp.setCount(1);
			_modHandlerItemSlot16.setStackInSlot(16, stTemp);
		}
	}
}
