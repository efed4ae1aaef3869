/*
 * Overwrites slots 0 through 16 of the stack's item-handler capability with a fixed layout. Slot 0
 * gets one LANG_TU_GU and slots 1, 2 and 4 get one YU_LANG_GU_4 each. Slots 3 and 5 get 16 black
 * banners, slots 6 to 8 get 10 WANSHANGWANGLANGPI, slots 9 to 11 get 64 GUCAIYUANSHI, and slots 12
 * to 16 get air. Whatever the slots held before is replaced, so repeated calls reset the contents
 * rather than add to them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LangTuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up with a null side and fetched again before each slot. If the
		// stack exposes no handler, or one that is not IItemHandlerModifiable, that slot is
		// skipped without error, so such a stack is left as it is.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot)
			_modHandlerItemSetSlot.setStackInSlot(0, new ItemStack(VeldeniaModItems.LANG_TU_GU.get(), 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot1)
			_modHandlerItemSetSlot1.setStackInSlot(1, new ItemStack(VeldeniaModItems.YU_LANG_GU_4.get(), 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot2)
			_modHandlerItemSetSlot2.setStackInSlot(2, new ItemStack(VeldeniaModItems.YU_LANG_GU_4.get(), 1).copy());
		// The counts, such as 16 banners here, are set directly on new stacks; nothing in this
		// method checks them against the handler's per-slot limits.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot3)
			_modHandlerItemSetSlot3.setStackInSlot(3, new ItemStack(Blocks.BLACK_BANNER, 16).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot4)
			_modHandlerItemSetSlot4.setStackInSlot(4, new ItemStack(VeldeniaModItems.YU_LANG_GU_4.get(), 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot5)
			_modHandlerItemSetSlot5.setStackInSlot(5, new ItemStack(Blocks.BLACK_BANNER, 16).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot6)
			_modHandlerItemSetSlot6.setStackInSlot(6, new ItemStack(VeldeniaModItems.WANSHANGWANGLANGPI.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot7)
			_modHandlerItemSetSlot7.setStackInSlot(7, new ItemStack(VeldeniaModItems.WANSHANGWANGLANGPI.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot8)
			_modHandlerItemSetSlot8.setStackInSlot(8, new ItemStack(VeldeniaModItems.WANSHANGWANGLANGPI.get(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot9)
			_modHandlerItemSetSlot9.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot10)
			_modHandlerItemSetSlot10.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot11)
			_modHandlerItemSetSlot11.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		// A stack of Blocks.AIR is an empty ItemStack whatever its count of 1, so slots 12 to 16
		// end up cleared rather than holding an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot12)
			_modHandlerItemSetSlot12.setStackInSlot(12, new ItemStack(Blocks.AIR, 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot13)
			_modHandlerItemSetSlot13.setStackInSlot(13, new ItemStack(Blocks.AIR, 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot14)
			_modHandlerItemSetSlot14.setStackInSlot(14, new ItemStack(Blocks.AIR, 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot15)
			_modHandlerItemSetSlot15.setStackInSlot(15, new ItemStack(Blocks.AIR, 1).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot16)
			_modHandlerItemSetSlot16.setStackInSlot(16, new ItemStack(Blocks.AIR, 1).copy());
	}
}
