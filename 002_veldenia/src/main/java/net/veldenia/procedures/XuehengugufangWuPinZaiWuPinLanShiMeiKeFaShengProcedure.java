/*
 * Resets the given stack's own item inventory to a fixed layout. Slot 0 gets one XUEHENGU, slot 1
 * one TIEXUEGU, slot 2 thirty GUCAIXIANXUE, slot 3 ten XUELIANCAO, slot 4 fifty GUCAIYUANSHI and
 * slot 5 ten XIE_DU_TANG, and slots 6 to 16 are emptied. Each write replaces whatever the slot
 * held, so repeated calls undo any change made to these slots. The item handler capability is
 * looked up again for every slot, and a slot is left alone when the stack has no handler or the
 * handler is not modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XuehengugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes no world or entity, so it does the same thing wherever it is called; the only state it
	 * touches is the stack's item handler.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_0)
			_ihmRem_0.setStackInSlot(0, new ItemStack((new ItemStack(VeldeniaModItems.XUEHENGU.get())).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_1)
			_ihmRem_1.setStackInSlot(1, new ItemStack((new ItemStack(VeldeniaModItems.TIEXUEGU.get())).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_2)
			_ihmRem_2.setStackInSlot(2, new ItemStack((new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get())).getItem(), 30).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_3)
			_ihmRem_3.setStackInSlot(3, new ItemStack((new ItemStack(VeldeniaModBlocks.XUELIANCAO.get())).getItem(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_4)
			_ihmRem_4.setStackInSlot(4, new ItemStack((new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).getItem(), 50).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_5)
			_ihmRem_5.setStackInSlot(5, new ItemStack((new ItemStack(VeldeniaModBlocks.XIE_DU_TANG.get())).getItem(), 10).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_6)
			_ihmRem_6.setStackInSlot(6, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_7)
			_ihmRem_7.setStackInSlot(7, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_8)
			_ihmRem_8.setStackInSlot(8, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_9)
			_ihmRem_9.setStackInSlot(9, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_10)
			_ihmRem_10.setStackInSlot(10, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_11)
			_ihmRem_11.setStackInSlot(11, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_12)
			_ihmRem_12.setStackInSlot(12, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_13)
			_ihmRem_13.setStackInSlot(13, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_14)
			_ihmRem_14.setStackInSlot(14, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_15)
			_ihmRem_15.setStackInSlot(15, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
		// Slot 16 is the last one written, and any slot past it keeps its contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmRem_16)
			_ihmRem_16.setStackInSlot(16, new ItemStack((new ItemStack(Blocks.AIR)).getItem()).copy());
	}
}
