/*
 * Checks the player's open menu: when slots 0 to 7 hold the expected items in order, it takes one
 * KONG_BAI_GU_FANG from the player's inventory, gives one DUNYUGUGUFANG and closes the menu. Only
 * item types are compared, not counts, and the eight slot items are never removed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Dunyugugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, yields an empty stack for
		// every slot, so the match fails. Slots 3 and 7 both need GUCAIYUANSHI.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUMAOGU.get()
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get()
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
												&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()
														&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()
																&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))))))) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item and returns how many were taken. A result of 0
				// means the player holds none, so the call stops before any reward or closing.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// A fresh stack forced to count 1 is the whole reward for one exchange.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DUNYUGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after a full exchange; a failed match or a missing
			// KONG_BAI_GU_FANG leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
