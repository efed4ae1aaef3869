/*
 * Crafts a TIE_GU_GU_GU_FANG when the player's open menu holds the expected item in each of slots
 * 0–7, and charges one KONG_BAI_GU_FANG from the player's inventory. Slots are compared by item
 * type only, so stack counts do not matter, and the menu's slots are only read, never changed.
 * After the result is handed over, the container is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class TieGuGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu that is not a MenuAccessor, yields ItemStack.EMPTY, whose item
		// is air, so the match fails and nothing happens.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(0).getItem() : ItemStack.EMPTY))).getItem() == (VeldeniaModItems.YU_GU_GU.get())
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(1).getItem() : ItemStack.EMPTY))).getItem() == (VeldeniaModItems.YU_GU_GU.get())
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(2).getItem() : ItemStack.EMPTY))).getItem() == (VeldeniaModItems.SHI_JIN_LI_GU.get())
								&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY))).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get())
										&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY))).getItem() == (VeldeniaModItems.TIE_PI_GU_2.get())
												&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY))).getItem() == (VeldeniaModItems.TONG_PI_GU_2.get())
														&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY))).getItem() == (VeldeniaModItems.GU_ZHU_GU.get())
																&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY))).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get()))))))))) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
				// clearOrCountMatchingItems with a limit of 1 removes at most one matching item
				// and returns how many it removed, so 0 means the player has none and the method
				// returns before any reward.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.TIE_GU_GU_GU_FANG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops it in the world
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
