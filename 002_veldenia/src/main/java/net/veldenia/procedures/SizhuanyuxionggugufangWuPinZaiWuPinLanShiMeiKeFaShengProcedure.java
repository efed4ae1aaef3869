/*
 * Overwrites the first seventeen slots of the item handler that the passed stack exposes as a
 * capability with a fixed layout. The layout holds single YU_XIONG_GU_4 and YU_XIONG_GU_3 items,
 * full stacks of 64 GUCAIYUANSHI and GUCAIXIANXUE, and ten each of WANSHOUWANGXIONGYAN and
 * WAN_SHOUWANGXIONGPI, and it empties slots 12 to 16. Each slot is written in its own block, which
 * looks the capability up again and does nothing unless the handler is an IItemHandlerModifiable.
 * Earlier slot contents are replaced, so each call restores the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SizhuanyuxionggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * No player or world is passed, so the layout does not depend on who holds the stack or where.
	 * A stack without an item handler capability is left unchanged.
	 */
	public static void execute(ItemStack itemstack) {
		// The item capability takes no context, so null is passed.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv1) {
			// Slot 0 is the only slot that gets YU_XIONG_GU_4. Slots 1, 2 and 4 get YU_XIONG_GU_3.
			ItemStack _setstackjhv1 = new ItemStack(VeldeniaModItems.YU_XIONG_GU_4.get()).copy();
			_setstackjhv1.setCount(1);
			_modHandlerEntjhv1.setStackInSlot(0, _setstackjhv1);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv2) {
			ItemStack _setstackjhv2 = new ItemStack(VeldeniaModItems.YU_XIONG_GU_3.get()).copy();
			_setstackjhv2.setCount(1);
			_modHandlerEntjhv2.setStackInSlot(1, _setstackjhv2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv3) {
			ItemStack _setstackjhv3 = new ItemStack(VeldeniaModItems.YU_XIONG_GU_3.get()).copy();
			_setstackjhv3.setCount(1);
			_modHandlerEntjhv3.setStackInSlot(2, _setstackjhv3);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv4) {
			ItemStack _setstackjhv4 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Full stacks of 64 also go into slot 5, with GUCAIXIANXUE, and into slots 9 to 11.
			_setstackjhv4.setCount(64);
			_modHandlerEntjhv4.setStackInSlot(3, _setstackjhv4);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv5) {
			ItemStack _setstackjhv5 = new ItemStack(VeldeniaModItems.YU_XIONG_GU_3.get()).copy();
			_setstackjhv5.setCount(1);
			_modHandlerEntjhv5.setStackInSlot(4, _setstackjhv5);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv6) {
			// This is the only slot that holds GUCAIXIANXUE.
			ItemStack _setstackjhv6 = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstackjhv6.setCount(64);
			_modHandlerEntjhv6.setStackInSlot(5, _setstackjhv6);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv7) {
			// Slots 6 and 8 share this item and the count of ten. Slot 7, between them, holds the
			// other ten-count item.
			ItemStack _setstackjhv7 = new ItemStack(VeldeniaModItems.WANSHOUWANGXIONGYAN.get()).copy();
			_setstackjhv7.setCount(10);
			_modHandlerEntjhv7.setStackInSlot(6, _setstackjhv7);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv8) {
			ItemStack _setstackjhv8 = new ItemStack(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get()).copy();
			_setstackjhv8.setCount(10);
			_modHandlerEntjhv8.setStackInSlot(7, _setstackjhv8);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv9) {
			ItemStack _setstackjhv9 = new ItemStack(VeldeniaModItems.WANSHOUWANGXIONGYAN.get()).copy();
			_setstackjhv9.setCount(10);
			_modHandlerEntjhv9.setStackInSlot(8, _setstackjhv9);
		}
		// Slots 9 to 11 repeat the slot 3 stack, which gives four stacks of 64 GUCAIYUANSHI, 256
		// in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv10) {
			ItemStack _setstackjhv10 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstackjhv10.setCount(64);
			_modHandlerEntjhv10.setStackInSlot(9, _setstackjhv10);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv11) {
			ItemStack _setstackjhv11 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstackjhv11.setCount(64);
			_modHandlerEntjhv11.setStackInSlot(10, _setstackjhv11);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv12) {
			ItemStack _setstackjhv12 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstackjhv12.setCount(64);
			_modHandlerEntjhv12.setStackInSlot(11, _setstackjhv12);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv13) {
			// An air stack counts as empty whatever its count. setCount(1) therefore leaves it
			// empty, and slots 12 to 16 end up cleared rather than holding an item.
			ItemStack _setstackjhv13 = new ItemStack(Blocks.AIR).copy();
			_setstackjhv13.setCount(1);
			_modHandlerEntjhv13.setStackInSlot(12, _setstackjhv13);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv14) {
			ItemStack _setstackjhv14 = new ItemStack(Blocks.AIR).copy();
			_setstackjhv14.setCount(1);
			_modHandlerEntjhv14.setStackInSlot(13, _setstackjhv14);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv15) {
			ItemStack _setstackjhv15 = new ItemStack(Blocks.AIR).copy();
			_setstackjhv15.setCount(1);
			_modHandlerEntjhv15.setStackInSlot(14, _setstackjhv15);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv16) {
			ItemStack _setstackjhv16 = new ItemStack(Blocks.AIR).copy();
			_setstackjhv16.setCount(1);
			_modHandlerEntjhv16.setStackInSlot(15, _setstackjhv16);
		}
		// Slot 16 is the highest index written. Any slots above it keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjhv17) {
			ItemStack _setstackjhv17 = new ItemStack(Blocks.AIR).copy();
			_setstackjhv17.setCount(1);
			_modHandlerEntjhv17.setStackInSlot(16, _setstackjhv17);
		}
	}
}
