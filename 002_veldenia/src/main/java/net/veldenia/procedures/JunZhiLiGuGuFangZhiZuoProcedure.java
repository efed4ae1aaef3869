/*
 * Exchanges one KONG_BAI_GU_FANG from the player's inventory for one JUN_ZHI_LI_GU_GU_FANG when
 * the player's open menu holds the required items. Slots 0 to 7 must hold three SHI_JIN_LI_GU,
 * then GUCAIYUANSHI, JING_LI_GU, an iron nugget, raw iron and an iron ingot, matched by item type
 * only. On success the result is given and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JunZhiLiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a player whose open menu is not a MenuAccessor, reads as empty in every
		// slot and so fails the check. Stack sizes are not compared, and this method does not
		// change the menu slots.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JING_LI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.IRON_NUGGET
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.RAW_IRON
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT) {
			{
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
					// With a limit of 1 this removes at most one matching item, searching the
					// inventory and the 2x2 crafting grid, and returns how many it removed; 0
					// means the player had none, so the method stops before giving anything or
					// closing the menu.
					if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
						return;
				}
			}
			{
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_ZHI_LI_GU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					// If the inventory has no room, the helper drops the item in the world near
					// the player.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
			// The menu is closed only after a successful exchange.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
