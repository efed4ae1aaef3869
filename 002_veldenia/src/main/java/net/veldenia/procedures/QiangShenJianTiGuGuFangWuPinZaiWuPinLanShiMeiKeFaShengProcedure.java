/*
 * Writes a fixed set of contents into slots 0 to 16 of the item handler carried by the given
 * stack, replacing what each slot held rather than adding to it. Slot 0 gets one
 * QIANG_SHEN_JIAN_TI_GU, slots 1 and 2 get one JUN_ZHI_LI_GU each, slots 3 to 6 and 9 to 11 get
 * full stacks of 64, slots 7 and 8 get one item each, and slots 12 to 16 are emptied. Because
 * every slot is overwritten, calling it twice gives the same result as calling it once.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QiangShenJianTiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for each slot. When the stack exposes no modifiable
		// item handler, every block is skipped and the call changes nothing. The handler must
		// offer at least 17 slots, indices 0 to 16, for every write to have a slot to land in.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU.get()).copy();
			_setstack.setCount(1);
			_slotidx0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_ZHI_LI_GU.get()).copy();
			_setstack.setCount(1);
			_slotidx1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_ZHI_LI_GU.get()).copy();
			_setstack.setCount(1);
			_slotidx2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx3) {
			// A count of 64 puts a full stack in the slot, while a count of 1 places a single
			// item.
			ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
			_setstack.setCount(64);
			_slotidx3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotidx4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx5) {
			// The ItemStack constructor turns Blocks.IRON_BLOCK into its block item, so slots 5
			// and 6 each hold 64 iron blocks.
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(64);
			_slotidx5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx6) {
			ItemStack _setstack = new ItemStack(Blocks.IRON_BLOCK).copy();
			_setstack.setCount(64);
			_slotidx6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx7) {
			// Slots 7 and 8 each take a single, different mod item: WAN_SHOUWANGXIONGPI, then
			// WANSHOUWANGXIONGYAN.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get()).copy();
			_setstack.setCount(1);
			_slotidx7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGXIONGYAN.get()).copy();
			_setstack.setCount(1);
			_slotidx8.setStackInSlot(8, _setstack);
		}
		// Slots 9 to 11 repeat what slot 4 holds, giving four stacks of 64 GUCAIYUANSHI, or 256 in
		// all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotidx9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotidx10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotidx11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx12) {
			// An ItemStack of air counts as empty whatever its count, so slots 12 to 16 end up
			// empty and any earlier contents there are removed.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotidx12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotidx13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotidx14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotidx15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotidx16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotidx16.setStackInSlot(16, _setstack);
		}
	}
}
