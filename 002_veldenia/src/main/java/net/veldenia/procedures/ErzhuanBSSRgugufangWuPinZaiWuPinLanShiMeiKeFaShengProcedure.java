/*
 * Fills the given stack's item handler with fixed contents. Slots 0 to 6 receive set items and
 * counts, and slots 7 to 16 are emptied with air stacks, overwriting whatever each held. If the
 * stack exposes no modifiable item handler, every write is skipped and the stack is left
 * unchanged. Slots past 16 are never touched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErzhuanBSSRgugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before each slot, so every write is checked on its
		// own. Slots 0 and 1 get a stack with the default count of 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1)
			_modHandlerSlot1.setStackInSlot(1, new ItemStack(VeldeniaModItems.XIONG_SHOU_YIN_XIE_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
			// The count is set on the new stack before it is stored: 20 here, then 50, 10, 5 and 5
			// for slots 3 to 6.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(20);
			_modHandlerSlot2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerSlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get()).copy();
			_setstack.setCount(10);
			_modHandlerSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGHUROU.get()).copy();
			_setstack.setCount(5);
			_modHandlerSlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUWANGLINGROU.get()).copy();
			_setstack.setCount(5);
			_modHandlerSlot6.setStackInSlot(6, _setstack);
		}
		// An ItemStack of air is empty, so slots 7 to 16 end up cleared rather than filled,
		// removing any item left there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7)
			_modHandlerSlot7.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8)
			_modHandlerSlot8.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9)
			_modHandlerSlot9.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10)
			_modHandlerSlot10.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11)
			_modHandlerSlot11.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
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
