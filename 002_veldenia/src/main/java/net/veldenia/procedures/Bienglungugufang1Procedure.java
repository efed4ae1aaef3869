/*
 * Acts as a fixed-shape recipe in the player's open menu: slots 0 to 7 must hold exactly the
 * listed items, and those slot contents are only read here. When they match, one blank
 * KONG_BAI_GU_FANG is taken from the player's own inventory, one BIENGLUNGUGUFANG may be given,
 * and the menu is closed. If the entity is not a player or the open menu is not a MenuAccessor,
 * every slot reads as ItemStack.EMPTY, so the check fails.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Bienglungugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Recipe check over the first eight slots of the open menu
		if ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta ? _mta.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta ? _mta.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
				&& (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta ? _mta.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get()
				&& (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta ? _mta.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta ? _mta.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
				&& (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta ? _mta.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
				&& (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta ? _mta.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
				&& (entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mta ? _mta.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			int _removed = 0;
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one blank from anywhere in the inventory or crafting grid and
				// returns how many were taken, 0 or 1.
				_removed = _player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// With no blank held, _removed stays 0 and nothing is given.
			if (entity instanceof Player _player && _removed > 0) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.BIENGLUNGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes whenever the slots match, even when no item was given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
