/*
 * Crafts one HENG_CHONG_GU_GU_FANG from the player's open menu. The first eight menu slots must
 * hold, in order, SHI_JIN_LI_GU, E_LI_GU, ZI_LI_GENG_SHENG_GU, GUCAIYUANSHI, BAI_SHI_GU,
 * HEI_SHI_GU, HUA_SHI_GU and GUCAIYUANSHI. On a match, one KONG_BAI_GU_FANG is taken, the result
 * is given and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HengChongGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, not counts, and these menu slots are not emptied. A
		// non-player, or a player whose open menu is not a MenuAccessor, reads ItemStack.EMPTY and
		// fails the first test.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get()) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.E_LI_GU.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.BAI_SHI_GU.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.HEI_SHI_GU.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.HUA_SHI_GU.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// This removes at most one KONG_BAI_GU_FANG from the inventory and the 2x2 crafting
			// grid and returns how many were removed. A result of 0 ends the method before
			// anything is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HENG_CHONG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops near the player whatever does not fit in the inventory.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
