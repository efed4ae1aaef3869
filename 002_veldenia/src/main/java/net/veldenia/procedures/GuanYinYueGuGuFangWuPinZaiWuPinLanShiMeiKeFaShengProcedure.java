/*
 * Fills the item handler carried by an item stack with fixed contents, writing slots 0 to 16 in
 * turn. Slot 0 gets GUANYINYUEGU, slots 1 and 3 get SHIKEJUN, slot 2 gets GUANG_HONG_GU and slot 5
 * gets CUN_GUANG_YIN_3. Slots 4 and 7 get five SHE_YA_4 each, slots 6 and 8 get thirty and fifteen
 * NILVHUA, slots 9 to 11 get sixty-four GUCAIYUANSHI each, and slots 12 to 16 are emptied. Every
 * write uses setStackInSlot, so earlier contents are replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuanYinYueGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Each slot receives its own newly built stack, so no two slots share one ItemStack object,
	 * and changing one later leaves the others alone.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again before each slot. If the stack has no handler, or only a
		// non-modifiable one, every check fails and nothing is written.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(0, new ItemStack(VeldeniaModItems.GUANYINYUEGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot1)
			_modHandlerItemSetSlot1.setStackInSlot(1, new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot2)
			_modHandlerItemSetSlot2.setStackInSlot(2, new ItemStack(VeldeniaModItems.GUANG_HONG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot3)
			_modHandlerItemSetSlot3.setStackInSlot(3, new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copy());
		// The count is set on the fresh stack before it goes in, since a new ItemStack starts at
		// one. The same pattern gives slot 6 thirty, slot 8 fifteen and slots 9 to 11 sixty-four
		// each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_YA_4.get()).copy();
			_setstack.setCount(5);
			_modHandlerItemSetSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot5)
			_modHandlerItemSetSlot5.setStackInSlot(5, new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
			_setstack.setCount(30);
			_modHandlerItemSetSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_YA_4.get()).copy();
			_setstack.setCount(5);
			_modHandlerItemSetSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
			_setstack.setCount(15);
			_modHandlerItemSetSlot8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot11.setStackInSlot(11, _setstack);
		}
		// An air stack is empty, so slots 12 to 16 are cleared and anything left there is
		// discarded. Every call that finds a modifiable handler therefore ends with the same
		// layout.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot12)
			_modHandlerItemSetSlot12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot13)
			_modHandlerItemSetSlot13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot14)
			_modHandlerItemSetSlot14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot15)
			_modHandlerItemSetSlot15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot16)
			_modHandlerItemSetSlot16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
