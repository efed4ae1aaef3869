/*
 * Overwrites the item-handler contents of the given stack with a fixed layout across slots 0 to
 * 16. Slots 0–4 and 6–8 get one each of several mod items, slot 5 gets 64 diamonds, slots 9–11 get
 * 64 GUCAIYUANSHI each, and slots 12–16 get empty air stacks. Each slot write looks the capability
 * up again and runs only when it is an IItemHandlerModifiable, so a stack without one is left
 * untouched. Whatever those slots held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QuanYongMingGuGuFuanWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context, and every block repeats this lookup, so
		// the lookup and its guard belong together when a slot is added or moved.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Each slot gets its own newly built stack, so no two slots share one ItemStack
			// object.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.QUAN_YONG_MING_GU.get())).copy();
			_setstack.setCount(1);
			// Slot indices are fixed, so the handler must expose at least 17 slots for every write
			// in this method to land.
			_modHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// XUE_SHUI_GU is placed here and again in slot 3, as two separate single-item stacks.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.XUE_SHUI_GU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUI_TI_GU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.XUE_SHUI_GU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.LIU_SHUI_GU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slot 5 holds the only vanilla item, set straight to a full stack of 64.
			ItemStack _setstack = (new ItemStack(Items.DIAMOND)).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slots 6, 7 and 8 each receive one SHUI_GUANG_GU, kept as three separate single-item
			// stacks.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get())).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// Slots 9 to 11 each take a stack of 64 GUCAIYUANSHI, 192 items in all.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			// A stack of AIR still counts as empty after setCount(1), so these writes clear slots
			// 12 to 16.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			// Slot 16 is the last index written; any slots beyond it keep their previous contents.
			_modHandler.setStackInSlot(16, _setstack);
		}
	}
}
