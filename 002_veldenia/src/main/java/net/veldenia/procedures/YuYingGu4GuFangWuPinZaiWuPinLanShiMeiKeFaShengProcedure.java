/*
 * Fills the first seventeen slots of an item's own item-handler capability with a fixed layout,
 * overwriting whatever they held. Slots 0 to 11 get set stacks of mod items, and slots 12 to 16
 * are emptied. Each slot is written in its own block that looks the capability up again. A block
 * does nothing when the stack has no handler or the handler is not modifiable. Calling it again
 * restores the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuYingGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {

		// The null side asks for the item's handler without a direction. Slot 0 gets one
		// YU_YING_GU_4, and no other slot holds that item.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler)) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_YING_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 2 each hold a single YU_YING_GU_3, and slot 4 holds four more, so the layout
		// places six in total.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler1)) {
			ItemStack _setstack1 = new ItemStack(VeldeniaModItems.YU_YING_GU_3.get()).copy();
			_setstack1.setCount(1);
			_modHandler1.setStackInSlot(1, _setstack1);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler2)) {
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.YU_YING_GU_3.get()).copy();
			_setstack2.setCount(1);
			_modHandler2.setStackInSlot(2, _setstack2);
		}
		// GUCAIYUANSHI is placed at 64 in slots 3, 9, 10 and 11, making 256 across four slots.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler3)) {
			ItemStack _setstack3 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack3.setCount(64);
			_modHandler3.setStackInSlot(3, _setstack3);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler4)) {
			ItemStack _setstack4 = new ItemStack(VeldeniaModItems.YU_YING_GU_3.get()).copy();
			_setstack4.setCount(4);
			_modHandler4.setStackInSlot(4, _setstack4);
		}
		// Slot 5 is the only slot given GUCAIXIANXUE.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler5)) {
			ItemStack _setstack5 = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack5.setCount(64);
			_modHandler5.setStackInSlot(5, _setstack5);
		}
		// Slots 6 and 8 each get ten YING_YU_3, and slot 7 between them holds ten YING_DAN_3.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler6)) {
			ItemStack _setstack6 = new ItemStack(VeldeniaModItems.YING_YU_3.get()).copy();
			_setstack6.setCount(10);
			_modHandler6.setStackInSlot(6, _setstack6);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler7)) {
			ItemStack _setstack7 = new ItemStack(VeldeniaModItems.YING_DAN_3.get()).copy();
			_setstack7.setCount(10);
			_modHandler7.setStackInSlot(7, _setstack7);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler8)) {
			ItemStack _setstack8 = new ItemStack(VeldeniaModItems.YING_YU_3.get()).copy();
			_setstack8.setCount(10);
			_modHandler8.setStackInSlot(8, _setstack8);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler9)) {
			ItemStack _setstack9 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack9.setCount(64);
			_modHandler9.setStackInSlot(9, _setstack9);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler10)) {
			ItemStack _setstack10 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack10.setCount(64);
			_modHandler10.setStackInSlot(10, _setstack10);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler11)) {
			ItemStack _setstack11 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack11.setCount(64);
			_modHandler11.setStackInSlot(11, _setstack11);
		}
		// A stack of air counts as empty whatever its count, so setCount(1) has no effect. Slots
		// 12 through 16 therefore end up cleared rather than filled.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler12)) {
			ItemStack _setstack12 = new ItemStack(Blocks.AIR).copy();
			_setstack12.setCount(1);
			_modHandler12.setStackInSlot(12, _setstack12);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler13)) {
			ItemStack _setstack13 = new ItemStack(Blocks.AIR).copy();
			_setstack13.setCount(1);
			_modHandler13.setStackInSlot(13, _setstack13);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler14)) {
			ItemStack _setstack14 = new ItemStack(Blocks.AIR).copy();
			_setstack14.setCount(1);
			_modHandler14.setStackInSlot(14, _setstack14);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler15)) {
			ItemStack _setstack15 = new ItemStack(Blocks.AIR).copy();
			_setstack15.setCount(1);
			_modHandler15.setStackInSlot(15, _setstack15);
		}
		// Slot 16 is the highest index written, so the handler is expected to expose at least 17
		// slots.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandler16)) {
			ItemStack _setstack16 = new ItemStack(Blocks.AIR).copy();
			_setstack16.setCount(1);
			_modHandler16.setStackInSlot(16, _setstack16);
		}
	}
}
