/*
 * Turns one blank item from the player's inventory into a finished item once the player's open
 * menu holds the expected eight items in slots 0 to 7. The menu slots are read through the mod's
 * menu accessor and compared by item type only, ignoring stack counts. If they match, one blank is
 * taken from the inventory, the finished item is handed over only if that removal succeeded, and
 * the menu is then closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BingpogugufangzhizuoProcedure {
	/**
	 * A null entity, a non-player entity, or a menu that is not a MenuAccessor makes every slot
	 * read as empty, so the ingredient test fails and nothing happens.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The open menu must hold the full ingredient set in slots 0-7
		if ((((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.DAHUNGU.get()
				&& (((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
						&& ((((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()
								&& (((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.FANRENHUNPO.get()
										&& (((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.HUNFEIGU.get()
												&& ((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.ERZHUANHUNPO.get())))))
				&& ((((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SANZHUNHUNPO.get())
						&& ((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mt1 ? _mt1.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YIZHUANHUNPO.get()))) {
			// Stays 0 unless a blank is actually removed, and that value decides whether the
			// reward below is given.
			int _removed = 0;
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, this removes at most one matching blank, searching the
				// inventory and the player's own crafting grid, and returns how many it took.
				_removed = _player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (_removed > 0 && entity instanceof Player _entity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BINGPOGUGUFANG.get());
				_setstack.setCount(1);
				// An item that does not fit in the inventory is dropped at the player instead of
				// being lost.
				ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
			}
			// The menu closes after any successful ingredient match, even when no blank was found
			// to remove.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
