/*
 * Crafts a JINFEIGUGUFANG for a player whose open menu holds eight specific items in slots 0–7.
 * The check compares item types only, not counts, and this code does not remove those menu items.
 * On a match, one KONG_BAI_GU_FANG is taken from the player, the new item is given, and the menu
 * is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JinfeigugufangzhizuoProcedure {
	public JinfeigugufangzhizuoProcedure() {
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or a menu that is not a MenuAccessor, each lookup yields
		// ItemStack.EMPTY, which never matches a mod item, so nothing happens. The menu must have
		// at least eight slots.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmi0 ? _gmi0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmi1 ? _gmi1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmi2 ? _gmi2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmi3 ? _gmi3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmi4 ? _gmi4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XINZANG.get()
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmi5 ? _gmi5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmi6 ? _gmi6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gmi7 ? _gmi7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// A limit of 1 removes at most one matching item and also searches the crafting
				// grid. A return of 0 means none was found, so the procedure stops before any
				// reward.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFEIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory or drops it near the player if
				// it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The container is closed only after a successful craft. A failed check or a missing
			// KONG_BAI_GU_FANG leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
