/*
 * Exchanges one KONG_BAI_GU_FANG from the player's inventory for one DAOGUANGGUGUFANG when the
 * player's open menu holds a required set of items. The method reads menu slots 0 to 7 through
 * VeldeniaModMenus.MenuAccessor and requires a specific item type in each slot. It then removes
 * the KONG_BAI_GU_FANG, gives the result and closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DaoguanggugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each && test reads one slot, so the chain stops at the first slot whose item differs,
		// and only item types are compared, not counts. A non-player entity, or a menu that is not
		// a MenuAccessor, yields ItemStack.EMPTY, whose item is air, so the check fails.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == Items.NETHERITE_INGOT
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get()
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item, also searching the
				// crafting grid, and returns how many it removed. A result of 0 returns before
				// anything is given or the menu is closed.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) < 1)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DAOGUANGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory and drops it at the player when
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
