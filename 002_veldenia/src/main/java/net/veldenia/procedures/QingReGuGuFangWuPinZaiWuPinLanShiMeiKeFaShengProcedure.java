/*
 * Writes a fixed set of stacks into the item handler exposed by the given stack. Slot 0 gets a
 * QING_RE_GU, slot 1 a SHUI_GUANG_GU, slot 2 ten snowballs, slot 3 fifty GUCAIYUANSHI, slot 4 ten
 * H_HAN_BING_CAO and slot 5 a water bucket, while slots 6 to 16 are emptied. Whatever those slots
 * held is replaced each time it runs. Slots 1 to 8 carry, in order, the same items that
 * QingReGuGuFangZhiZuoProcedure requires in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QingReGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again before every write; if the stack exposes no modifiable
		// handler, every write is skipped and the method changes nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet0)
			_modHandlerSet0.setStackInSlot(0, new ItemStack(VeldeniaModItems.QING_RE_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1)
			_modHandlerSet1.setStackInSlot(1, new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet2) {
			// The count is set after construction; 10 is within a snowball's stack limit of 16.
			ItemStack _setstack = new ItemStack(Items.SNOWBALL).copy();
			_setstack.setCount(10);
			_modHandlerSet2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// setCount does not clamp, so the slot holds 50 whatever the item's usual stack size.
			_setstack.setCount(50);
			_modHandlerSet3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet4) {
			// The ItemStack constructor takes the block and stores its item form.
			ItemStack _setstack = new ItemStack((VeldeniaModBlocks.H_HAN_BING_CAO.get())).copy();
			_setstack.setCount(10);
			_modHandlerSet4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet5)
			_modHandlerSet5.setStackInSlot(5, new ItemStack(Items.WATER_BUCKET).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet6)
			_modHandlerSet6.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet7)
			_modHandlerSet7.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet8)
			_modHandlerSet8.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet9)
			_modHandlerSet9.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet10)
			_modHandlerSet10.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet11)
			_modHandlerSet11.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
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
