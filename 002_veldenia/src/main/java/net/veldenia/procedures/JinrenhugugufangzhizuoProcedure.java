/*
 * Turns a filled menu into a JINRENHUGUGUFANG. When the player's open menu, reached through
 * VeldeniaModMenus.MenuAccessor, holds the expected item types in slots 0 to 7, it takes one
 * KONG_BAI_GU_FANG from the player's inventory, gives one JINRENHUGUGUFANG and closes the menu.
 * Only item types are compared, so stack sizes in those slots don't matter, and this code doesn't
 * remove the menu items.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JinrenhugugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each operand yields ItemStack.EMPTY when the entity isn't a Player or the open menu
		// isn't a MenuAccessor. Its item is air, which matches none of the expected items, so the
		// whole test fails. Evaluation stops at the first slot that doesn't match.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.HUGUGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HUGUGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YU_GU_GU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BAISHOUWANGHUGU.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BAISHOUWANGHUYA.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIANSHOUWANGHUGU.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, clearOrCountMatchingItems removes at most one
				// KONG_BAI_GU_FANG, searching the inventory crafting slots as well, and returns
				// how many it removed. A result of 0 means none was found, so the method returns
				// before any reward is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.JINRENHUGUGUFANG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the reward into the inventory and drops whatever
				// doesn't fit at the player, so a full inventory doesn't lose it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after payment and reward have both happened. If no
			// KONG_BAI_GU_FANG was found, the method returned earlier and the menu stays open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
