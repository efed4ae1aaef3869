/*
 * Turns a filled recipe menu into a finished item. The player's open menu must expose its slots,
 * and slots 0 to 7 must hold SHUI_ZHAO_GU, SHUI_KE_GU, SHUI_WAN_GU, GUCAIYUANSHI, XINZANG,
 * GUCAIKONGQIAO, GUCAIXIANXUE and GUCAIYUANSHI. When they do, one KONG_BAI_GU_FANG is taken from
 * the inventory, one SHUISHENGUGUFANG is given and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuishengugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the item type in each slot is compared, not the count, and the menu slots are not
		// emptied; a non-player entity, or a menu without MenuAccessor, yields EMPTY and fails the
		// check.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
						? _menu1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_KE_GU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_WAN_GU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
						? _menu3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
						? _menu4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINZANG.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
						? _menu5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
						? _menu6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
						? _menu7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, at most one matching item is removed and the number removed
				// is returned; 0 means none was found, so the method stops before giving anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _ent) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUISHENGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory, or drops it near the player if
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
			}
			// The menu is closed only after a successful exchange, since a missing
			// KONG_BAI_GU_FANG returns earlier.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
