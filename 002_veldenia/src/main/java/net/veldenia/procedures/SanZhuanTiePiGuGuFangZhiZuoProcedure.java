/*
 * Crafts one SAN_ZHUAN_TIE_PI_GU_GU_FANG for a player whose open menu holds a set pattern of items
 * in slots 0 to 7. The player pays with one KONG_BAI_GU_FANG taken from their inventory, and the
 * menu is then closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SanZhuanTiePiGuGuFangZhiZuoProcedure {
	@SuppressWarnings("null")
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the item type in each slot is compared, not its count. For a non-player, or a menu
		// that is not a MenuAccessor, each read gives the empty stack, which never matches, so the
		// method does nothing. The menu must have at least eight slots.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0 ? _mp0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.T_TIE_PI_GU.get()
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3 ? _mp3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4 ? _mp4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5 ? _mp5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get()
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6 ? _mp6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_XUAN_JIN.get()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7 ? _mp7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching blank item, also searching the inventory menu's
				// craft slots, and returns how many were taken. A result of 0 means the player had
				// none, so the method stops before any reward is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SAN_ZHUAN_TIE_PI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// Only the blank item is taken here; the items in menu slots 0 to 7 are left where
				// they are. If the inventory is full, the helper drops the reward at the player
				// instead of losing it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
