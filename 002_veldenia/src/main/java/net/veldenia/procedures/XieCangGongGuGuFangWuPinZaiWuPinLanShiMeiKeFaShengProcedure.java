/*
 * Loads a fixed set of contents into slots 0 to 16 of the item-handler capability carried by the
 * given stack. Each write replaces whatever the slot held, so earlier contents are lost. Slots 12
 * to 16 are emptied. The capability is looked up again before every slot, and if it is missing or
 * not modifiable that write is skipped. The highest index used is 16, so the writes assume the
 * handler has at least 17 slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XieCangGongGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(ItemStack itemstack) {
		// Slot 0 gets a single XIE_CANG_GONG_GU. The copy() calls on these freshly built stacks
		// have no effect on the result.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet0)
			_modHandlerSet0.setStackInSlot(0, new ItemStack(VeldeniaModItems.XIE_CANG_GONG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1)
			_modHandlerSet1.setStackInSlot(1, new ItemStack(VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get()).copy());
		// Slots 2, 3 and 4 each get a full stack of 64. The two block entries are stored as their
		// item forms.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet2)
			_modHandlerSet2.setStackInSlot(2, new ItemStack(VeldeniaModBlocks.XUELIANCAO.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet3)
			_modHandlerSet3.setStackInSlot(3, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet4)
			_modHandlerSet4.setStackInSlot(4, new ItemStack(VeldeniaModBlocks.CHI_FU_HUA.get(), 64).copy());
		// Slot 5 holds a single XUEQIGU and slot 6 a single vanilla bow. Slots 7 and 8 hold 64
		// plain and 64 spectral arrows.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet5)
			_modHandlerSet5.setStackInSlot(5, new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet6)
			_modHandlerSet6.setStackInSlot(6, new ItemStack(Items.BOW).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet7)
			_modHandlerSet7.setStackInSlot(7, new ItemStack(Items.ARROW, 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet8)
			_modHandlerSet8.setStackInSlot(8, new ItemStack(Items.SPECTRAL_ARROW, 64).copy());
		// Together with slot 3, GUCAIYUANSHI fills four slots (3, 9, 10, 11) at 64 each, 256 in
		// total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet9)
			_modHandlerSet9.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet10)
			_modHandlerSet10.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet11)
			_modHandlerSet11.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		// An ItemStack built from AIR is the empty stack, so this and the next four writes clear
		// slots 12 to 16.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet12)
			_modHandlerSet12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet13)
			_modHandlerSet13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet14)
			_modHandlerSet14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet15)
			_modHandlerSet15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet16)
			_modHandlerSet16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}

}
