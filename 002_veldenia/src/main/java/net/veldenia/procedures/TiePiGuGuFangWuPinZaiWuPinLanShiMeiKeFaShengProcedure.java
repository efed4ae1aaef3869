/*
 * Overwrites the item handler exposed by the given stack with a fixed layout. Slot 0 holds one
 * T_TIE_PI_GU, slots 1 to 5 hold iron ingots, GUCAIYUANSHI, raw iron, an iron block and
 * TIE_KE_HUA, and slots 6 to 16 are emptied. Slots 1 to 5 follow the same item order that
 * TiePiGuGuFangZhiZuoProcedure checks in its menu slots 0 to 4. When the handler is modifiable,
 * each call rewrites all seventeen slots, so anything moved in or out is replaced on the next
 * call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TiePiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again before each write. If the stack exposes no handler, or
		// one that is not IItemHandlerModifiable, that write is skipped and the slot keeps its
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(0, new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			// copyWithCount sets the count outright, giving a stack of 5 iron ingots, while the
			// plain .copy() calls keep the fresh stack's count of 1.
			_modHandlerEnt.setStackInSlot(1, new ItemStack(Items.IRON_INGOT).copyWithCount(5));
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			// Fifteen GUCAIYUANSHI make the largest stack in the layout.
			_modHandlerEnt.setStackInSlot(2, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copyWithCount(15));
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(3, new ItemStack(Items.RAW_IRON).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(4, new ItemStack(Blocks.IRON_BLOCK).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(5, new ItemStack(VeldeniaModBlocks.TIE_KE_HUA.get()).copyWithCount(5));
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			// An ItemStack of air is the empty stack, so slots 6 to 16 are cleared of whatever
			// they held.
			_modHandlerEnt.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			// Slot 16 is the last one written, and any higher slots in the handler keep their
			// contents.
			_modHandlerEnt.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			_modHandlerEnt.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
		}
	}
}
