/*
 * Writes a fixed layout into the item handler attached to an item stack. Slot 0 gets one
 * SHUANG_QIAO_HUO_LU_GU, and slots 1 to 6 get two DAN_QIAO_HUO_TAN_GU, one HUO_YOU_GU, 50
 * GUCAIYUANSHI, one blaze rod and 10 coal. Slots 7 to 16 are emptied. Each call overwrites these
 * slots, so anything placed in them is replaced. Slots 1 to 8 follow the same order as menu slots
 * 0 to 7 checked by ShuangQiaoHuoLuGuGuFangZhiZuoProcedure, with the product ahead of them in slot
 * 0.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuangQiaoHuoLuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Every block looks up the capability again. If the stack has no handler, or the handler
		// is not an IItemHandlerModifiable, every block is skipped and the stack is left
		// unchanged.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyshuangQiaoHuoLuGu = new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()).copy();
			_copyshuangQiaoHuoLuGu.setCount(1);
			// Indices run from 0 to 16, so the handler needs at least 17 slots for the whole
			// layout to be written.
			capShuangQiaoHuoLuGu.setStackInSlot(0, _copyshuangQiaoHuoLuGu);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copydanQiaoTanGu1 = new ItemStack(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()).copy();
			_copydanQiaoTanGu1.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(1, _copydanQiaoTanGu1);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copydanQiaoTanGu2 = new ItemStack(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()).copy();
			_copydanQiaoTanGu2.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(2, _copydanQiaoTanGu2);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyhuoYouGu = new ItemStack(VeldeniaModItems.HUO_YOU_GU.get()).copy();
			_copyhuoYouGu.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(3, _copyhuoYouGu);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copygucaiyuanshi = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// The counts here are only what the slots hold. The crafting check in
			// ShuangQiaoHuoLuGuGuFangZhiZuoProcedure compares item types only, not stack sizes.
			_copygucaiyuanshi.setCount(50);
			capShuangQiaoHuoLuGu.setStackInSlot(4, _copygucaiyuanshi);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyblazeRod = new ItemStack(Items.BLAZE_ROD).copy();
			_copyblazeRod.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(5, _copyblazeRod);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copycoal = new ItemStack(Items.COAL).copy();
			_copycoal.setCount(10);
			capShuangQiaoHuoLuGu.setStackInSlot(6, _copycoal);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			// An air stack counts as empty whatever its count, so setCount(1) still leaves slot 7
			// empty. The same holds for slots 8 to 16 below.
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(7, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(8, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(9, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(10, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(11, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(12, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(13, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(14, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			capShuangQiaoHuoLuGu.setStackInSlot(15, _copyair);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable capShuangQiaoHuoLuGu) {
			ItemStack _copyair = new ItemStack(Blocks.AIR).copy();
			_copyair.setCount(1);
			// Slot 16 is the last one written. Any slots past it keep their contents.
			capShuangQiaoHuoLuGu.setStackInSlot(16, _copyair);
		}
	}
}
