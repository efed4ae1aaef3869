/*
 * Overwrites the first seventeen slots of an item stack's item-handler capability with a fixed
 * loadout: HUORENGU, two FEN_SHEN_GU, four stacks of GUCAIYUANSHI, RONG_YAN_ZHA_LIE_GU, two
 * SHUANG_QIAO_HUO_LU_GU and two HUO_YOU_GU. The last five slots get empty stacks. Each write looks
 * up the capability again and is skipped when it is absent or not an IItemHandlerModifiable, so a
 * stack without a modifiable handler stays unchanged. Whatever the slots held before is replaced,
 * not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuorengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 takes one HUORENGU, since a new ItemStack starts with a count of one and the copy
		// keeps that count.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot0)
			_modHandlerItemSetSlot0.setStackInSlot(0, (new ItemStack(VeldeniaModItems.HUORENGU.get())).copy());
		// Slots 1 and 2 each get their own single FEN_SHEN_GU stack rather than a shared instance.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot1)
			_modHandlerItemSetSlot1.setStackInSlot(1, (new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot2)
			_modHandlerItemSetSlot2.setStackInSlot(2, (new ItemStack(VeldeniaModItems.FEN_SHEN_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot3) {
			// setCount fills this GUCAIYUANSHI slot to 64. Slot 3 here and slots 9, 10 and 11
			// below follow the same pattern.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot3.setStackInSlot(3, _setstack);
		}
		// Slot 4 holds one RONG_YAN_ZHA_LIE_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot4)
			_modHandlerItemSetSlot4.setStackInSlot(4, (new ItemStack(VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get())).copy());
		// Slots 5 and 6 hold one SHUANG_QIAO_HUO_LU_GU each, and slots 7 and 8 one HUO_YOU_GU
		// each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot5)
			_modHandlerItemSetSlot5.setStackInSlot(5, (new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot6)
			_modHandlerItemSetSlot6.setStackInSlot(6, (new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot7)
			_modHandlerItemSetSlot7.setStackInSlot(7, (new ItemStack(VeldeniaModItems.HUO_YOU_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot8)
			_modHandlerItemSetSlot8.setStackInSlot(8, (new ItemStack(VeldeniaModItems.HUO_YOU_GU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot9) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot10) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot11) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot11.setStackInSlot(11, _setstack);
		}
		// An ItemStack of air is empty, so slots 12 through 16 are cleared and anything placed
		// there before is discarded.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot12)
			_modHandlerItemSetSlot12.setStackInSlot(12, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot13)
			_modHandlerItemSetSlot13.setStackInSlot(13, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot14)
			_modHandlerItemSetSlot14.setStackInSlot(14, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot15)
			_modHandlerItemSetSlot15.setStackInSlot(15, (new ItemStack(Blocks.AIR)).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerItemSetSlot16)
			_modHandlerItemSetSlot16.setStackInSlot(16, (new ItemStack(Blocks.AIR)).copy());
	}
}
