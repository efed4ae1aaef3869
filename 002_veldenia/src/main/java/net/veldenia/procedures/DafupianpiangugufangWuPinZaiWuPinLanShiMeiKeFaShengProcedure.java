/*
 * Resets an item's own inventory to a fixed seventeen-slot layout. Slots 0 to 8 get chosen stacks
 * of mod items and vanilla cooked food with set counts, and slots 9 to 16 are cleared. Each slot
 * write repeats the item-handler capability lookup on the given stack and acts only if the result
 * is an IItemHandlerModifiable; without one the call changes nothing. Existing contents are
 * overwritten without being read or returned.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DafupianpiangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The stack's handler needs at least 17 slots, since index 16 is written last. Calling again
	 * restores the same layout, replacing anything moved or used in between.
	 */
	public static void execute(ItemStack itemstack) {
		// Null is passed as the capability context, and the matched handler is scoped to this
		// block only; every later slot looks it up again.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Slots 0 to 3 and slot 5 each receive a single item: DAFUPIANPIANGU, CANFENGGU,
			// ZI_LI_GENG_SHENG_GU, JIU_NANG_HUA_GU and JIU_CHONG. Each is a freshly built stack.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.DAFUPIANPIANGU.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.CANFENGGU.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIU_NANG_HUA_GU.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// GUCAIYUANSHI is placed twice, fifty in slot 4 and fifty in slot 8, for 100 in total.
			_setstack.setCount(50);
			itemHandlerModifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIU_CHONG.get())).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Items.COOKED_BEEF)).copy();
			// Slot 6 takes ten cooked beef and slot 7 ten cooked porkchop, both vanilla items
			// rather than registered mod items.
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(Items.COOKED_PORKCHOP)).copy();
			_setstack.setCount(10);
			itemHandlerModifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(50);
			itemHandlerModifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// An air stack is empty in Minecraft regardless of the count of 1 set on it, so slots
			// 9 through 16 end up empty.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			itemHandlerModifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable itemHandlerModifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// No slot past 16 is written, so any further slots the handler has are left as they
			// were.
			itemHandlerModifiable.setStackInSlot(16, _setstack);
		}
	}
}
