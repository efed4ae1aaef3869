/*
 * Overwrites slots 0 to 16 of the item handler carried by the given stack with a fixed loadout:
 * YU_HU_GU_5 in slot 0, YU_HU_GU_4 in slots 1, 2 and 4, 64 GUCAIYUANSHI in slots 3 and 9 to 11, 64
 * GUCAIXIANXUE in slot 5, ten each of three WANSHOU items in slots 6 to 8, and air in slots 12 to
 * 16. Each write looks the capability up again and is skipped when the stack has no modifiable
 * item handler, so such a stack is left untouched. Old slot contents are replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YuHuGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The null context asks for the stack's item handler with no side; only a handler that
		// also allows direct slot setting passes the instanceof check.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			// A new stack is built for every slot, so no two slots share one ItemStack object.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_5.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot returns nothing, so whatever slot 0 held before is dropped from the
			// handler rather than handed back.
			_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot1) {
			ItemStack _setstack1 = new ItemStack(VeldeniaModItems.YU_HU_GU_4.get()).copy();
			_setstack1.setCount(1);
			_modHandlerItemSetSlot1.setStackInSlot(1, _setstack1);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot2) {
			ItemStack _setstack2 = new ItemStack(VeldeniaModItems.YU_HU_GU_4.get()).copy();
			_setstack2.setCount(1);
			_modHandlerItemSetSlot2.setStackInSlot(2, _setstack2);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot3) {
			ItemStack _setstack3 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Count 64 is set directly, with no check against the item's maximum stack size here.
			_setstack3.setCount(64);
			_modHandlerItemSetSlot3.setStackInSlot(3, _setstack3);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot4) {
			ItemStack _setstack4 = new ItemStack(VeldeniaModItems.YU_HU_GU_4.get()).copy();
			_setstack4.setCount(1);
			_modHandlerItemSetSlot4.setStackInSlot(4, _setstack4);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot5) {
			ItemStack _setstack5 = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack5.setCount(64);
			_modHandlerItemSetSlot5.setStackInSlot(5, _setstack5);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot6) {
			// Slots 6, 7 and 8 each get ten items, thirty in total across the three.
			ItemStack _setstack6 = new ItemStack(VeldeniaModItems.WANSHOUWANGHUROU.get()).copy();
			_setstack6.setCount(10);
			_modHandlerItemSetSlot6.setStackInSlot(6, _setstack6);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot7) {
			ItemStack _setstack7 = new ItemStack(VeldeniaModItems.WANSHOUWANGHUPI.get()).copy();
			_setstack7.setCount(10);
			_modHandlerItemSetSlot7.setStackInSlot(7, _setstack7);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot8) {
			ItemStack _setstack8 = new ItemStack(VeldeniaModItems.WANSHOUHUWANGYAN.get()).copy();
			_setstack8.setCount(10);
			_modHandlerItemSetSlot8.setStackInSlot(8, _setstack8);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot9) {
			// Slots 9, 10 and 11 repeat slot 3's 64 GUCAIYUANSHI, so the loadout holds 256 of it
			// across four slots.
			ItemStack _setstack9 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack9.setCount(64);
			_modHandlerItemSetSlot9.setStackInSlot(9, _setstack9);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot10) {
			ItemStack _setstack10 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack10.setCount(64);
			_modHandlerItemSetSlot10.setStackInSlot(10, _setstack10);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot11) {
			ItemStack _setstack11 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack11.setCount(64);
			_modHandlerItemSetSlot11.setStackInSlot(11, _setstack11);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot12) {
			// A stack of air counts as empty whatever its count, so setCount(1) does not turn it
			// into an item; slots 12 to 16 end up cleared.
			ItemStack _setstack12 = new ItemStack(Blocks.AIR).copy();
			_setstack12.setCount(1);
			_modHandlerItemSetSlot12.setStackInSlot(12, _setstack12);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot13) {
			ItemStack _setstack13 = new ItemStack(Blocks.AIR).copy();
			_setstack13.setCount(1);
			_modHandlerItemSetSlot13.setStackInSlot(13, _setstack13);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot14) {
			ItemStack _setstack14 = new ItemStack(Blocks.AIR).copy();
			_setstack14.setCount(1);
			_modHandlerItemSetSlot14.setStackInSlot(14, _setstack14);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot15) {
			ItemStack _setstack15 = new ItemStack(Blocks.AIR).copy();
			_setstack15.setCount(1);
			_modHandlerItemSetSlot15.setStackInSlot(15, _setstack15);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot16) {
			// Slot 16 is the last slot written; any slots past it keep their contents.
			ItemStack _setstack16 = new ItemStack(Blocks.AIR).copy();
			_setstack16.setCount(1);
			_modHandlerItemSetSlot16.setStackInSlot(16, _setstack16);
		}
	}
}
