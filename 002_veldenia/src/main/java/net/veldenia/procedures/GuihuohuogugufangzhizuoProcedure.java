/*
 * Checks that the player's open menu holds a given set of mod items in its first eight slots. If
 * it does, the code swaps one KONG_BAI_GU_FANG for one GUIHUOHUOGUGUFANG and closes the menu. Slot
 * contents are read through VeldeniaModMenus.MenuAccessor, so the check can pass only while a menu
 * of that kind is open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuihuohuogugufangzhizuoProcedure {
	/**
	 * Any entity is accepted, but only a Player with a MenuAccessor menu can pass the check. For
	 * any other entity, each slot read falls back to ItemStack.EMPTY, whose item never equals a
	 * mod item, so the method ends without effect.
	 */
	public static void execute(Entity entity) {
		// A null entity is rejected before any slot is read.
		if (entity == null)
			return;
		// All eight menu slots must hold the recipe ingredients; then a blank recipe is exchanged for the finished one
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt0 ? _mt0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIHUO.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIHUO.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt2 ? _mt2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt3 ? _mt3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRENHUNPO.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt4 ? _mt4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt5 ? _mt5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt6 ? _mt6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt7 ? _mt7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANHUNPO.get()) {
			// The ingredient check compares item type only, not count. This removes at most one
			// KONG_BAI_GU_FANG from the inventory and the player's crafting grid; when none is
			// found, nothing is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// Reached only after a blank has been removed. giveItemToPlayer puts the stack in the
			// inventory, or drops it at the player if it does not fit.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIHUOHUOGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed after the exchange. This method does not change the menu's
			// ingredient slots.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
