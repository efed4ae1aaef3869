/*
 * Overwrites slots 0 to 16 of the stack's item handler with a fixed layout, one slot per step.
 * Each step asks for the capability again and writes only if the handler is an
 * IItemHandlerModifiable; otherwise the whole call changes nothing. Whatever was in those slots is
 * replaced rather than merged, so each call resets the contents to this layout. Slots 0 to 11 get
 * mod items and slots 12 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShiYunGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one SHIYUNGU. Every step uses a newly built stack, so no two slots share one
		// ItemStack object.
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(0,
					(new ItemStack(VeldeniaModItems.SHIYUNGU.get()).copy()).copyWithCount(1));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(1,
					(new ItemStack(VeldeniaModItems.SHIXUGU.get()).copy()).copyWithCount(1));
		// Slots 2 and 3 both hold one YANSHANGGU, as two separate stacks.
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(2,
					(new ItemStack(VeldeniaModItems.YANSHANGGU.get()).copy()).copyWithCount(1));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(3,
					(new ItemStack(VeldeniaModItems.YANSHANGGU.get()).copy()).copyWithCount(1));
		// Slots 4 and 5 both hold one JISHIGU.
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(4,
					(new ItemStack(VeldeniaModItems.JISHIGU.get()).copy()).copyWithCount(1));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(5,
					(new ItemStack(VeldeniaModItems.JISHIGU.get()).copy()).copyWithCount(1));
		// Stack sizes here and below differ per slot: 5 in slot 6, 64 in slot 7, 5 in slot 8 and
		// 64 in slots 9–11.
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(6,
					(new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy()).copyWithCount(5));
		// Slot 7 takes a block's item form, built straight from the block entry rather than an
		// item entry.
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(7,
					(new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy()).copyWithCount(64));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(8,
					(new ItemStack(VeldeniaModItems.SHE_DU_5.get()).copy()).copyWithCount(5));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(9,
					(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy()).copyWithCount(64));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(10,
					(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy()).copyWithCount(64));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(11,
					(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy()).copyWithCount(64));
		// An ItemStack of AIR is empty whatever its count, so this and the next four steps clear
		// slots 12 to 16. Any item placed there is removed on the next call.
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(12,
					(new ItemStack(Blocks.AIR).copy()).copyWithCount(1));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(13,
					(new ItemStack(Blocks.AIR).copy()).copyWithCount(1));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(14,
					(new ItemStack(Blocks.AIR).copy()).copyWithCount(1));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(15,
					(new ItemStack(Blocks.AIR).copy()).copyWithCount(1));
		if (itemstack
				.getCapability(
						Capabilities.ItemHandler.ITEM,
						null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(16,
					(new ItemStack(Blocks.AIR).copy()).copyWithCount(1));
	}
}
