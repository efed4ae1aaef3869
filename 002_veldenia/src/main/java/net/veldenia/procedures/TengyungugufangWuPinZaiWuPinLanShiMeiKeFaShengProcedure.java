/*
 * Writes a fixed set of contents into the item-handler capability of the given stack. Slots 0 to 2
 * receive TENGYUNGU, BAI_YUN_GU and YIN_YUN_GU. Slots 3 and 9 to 11 each get 64 GUCAIYUANSHI,
 * slots 4 and 5 get XUAN_FENG_LUN_GU, and slots 6 to 8 get QING_FENG_LUN_GU. Slots 12 to 16 are
 * emptied. Every slot is replaced outright, so earlier contents are discarded rather than merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TengyungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for every slot with a null context. If it is absent or
		// not an IItemHandlerModifiable, the instanceof test fails and that slot is skipped
		// without error.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.TENGYUNGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1)
			_modHandlerSlot1.setStackInSlot(1, new ItemStack(VeldeniaModItems.BAI_YUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2)
			_modHandlerSlot2.setStackInSlot(2, new ItemStack(VeldeniaModItems.YIN_YUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			// The count is set explicitly because a new ItemStack holds one item; 64 is a full
			// stack for ordinary items.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot3.setStackInSlot(3, _setstack);
		}
		// Slots 4 and 5 both receive a single XUAN_FENG_LUN_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4)
			_modHandlerSlot4.setStackInSlot(4, new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5)
			_modHandlerSlot5.setStackInSlot(5, new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()).copy());
		// Slots 6, 7 and 8 each receive one QING_FENG_LUN_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6)
			_modHandlerSlot6.setStackInSlot(6, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7)
			_modHandlerSlot7.setStackInSlot(7, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8)
			_modHandlerSlot8.setStackInSlot(8, new ItemStack(VeldeniaModItems.QING_FENG_LUN_GU.get()).copy());
		// Slots 9 to 11 repeat slot 3's full stack, so the contents hold four stacks, 256
		// GUCAIYUANSHI in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot11.setStackInSlot(11, _setstack);
		}
		// An ItemStack of AIR is empty, so slots 12 to 16 are cleared rather than filled, and
		// anything a player put there is lost.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12)
			_modHandlerSlot12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13)
			_modHandlerSlot13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14)
			_modHandlerSlot14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15)
			_modHandlerSlot15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16)
			_modHandlerSlot16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
