/*
 * Fills slots 0 to 16 of a stack's item handler with fixed contents and overwrites whatever was
 * there. Slot 0 gets one CHUN_YU_GU, slots 1 to 8 get ingredients, and slots 9 to 16 are set to
 * air. Slots 1 to 8 hold the same item types, in the same order, that
 * ChunYuGuGuFangZhiZuoProcedure requires in menu slots 0 to 7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChunYuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each write looks up the ITEM handler capability again. The write is skipped when the
		// stack has no handler or the handler is not modifiable, so such a stack is left
		// unchanged.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(0, new ItemStack(VeldeniaModItems.CHUN_YU_GU.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(1, new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(2, new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(3, new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get()).copy());
		// GUCAIYUANSHI appears twice, in slots 4 and 8, each time as a stack of 50.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(5, new ItemStack(Items.WATER_BUCKET).copy());
		// SHANGYOUHUA and DUANLANGHUA are blocks, so their stacks of 10 are built from each
		// block's item form.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(6, new ItemStack(VeldeniaModBlocks.SHANGYOUHUA.get(), 10).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(7, new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get(), 10).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(8, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50).copy());
		// Slots 9 to 16 get air stacks, which are empty, so anything from earlier contents is
		// cleared.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// Slot 16 is the last one written, and slots past it are not touched.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSlot)
			_modHandlerSlot.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
