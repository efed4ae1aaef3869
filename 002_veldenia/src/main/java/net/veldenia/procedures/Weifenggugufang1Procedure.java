/*
 * Turns a filled custom menu into a WEIFENGGUGUFANG recipe item. When the open container exposes
 * MenuAccessor, slots 0–7 must hold, in order, QING_FENG_LUN_GU, FENGLIGU, XUAN_FENG_LUN_GU,
 * GUCAIYUANSHI, three GUCAIWEIFENG and GUCAIYUANSHI. Then one KONG_BAI_GU_FANG is removed from the
 * inventory, the result is given, and the menu closes. The slot contents are only compared here,
 * not consumed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Weifenggugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot is read separately. A non-player, or a menu without MenuAccessor, yields
		// ItemStack.EMPTY, which fails every comparison. Only item types are compared, so stack
		// sizes are ignored.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_FENG_LUN_GU
				.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FENGLIGU.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU
							.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIWEIFENG.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIWEIFENG.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIWEIFENG.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG, also searching the crafting grid, and
				// returns how many were removed. A result of 0 means the player had none, so the
				// method stops before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _onPlayerEntity)
				ItemHandlerHelper.giveItemToPlayer(_onPlayerEntity, new ItemStack(VeldeniaModItems.WEIFENGGUGUFANG.get()).copy());
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
