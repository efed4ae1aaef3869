/*
 * Acts as a crafting step for the player's open menu. If menu slots 0 to 7 hold the expected
 * items, it removes one KONG_BAI_GU_FANG from the player's inventory, gives one GUANGZHAGUGUFANG
 * and closes the menu. Only item types are compared, not counts, and this code does not empty the
 * menu slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuangzhagugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or a menu that is not a MenuAccessor, each check reads
		// ItemStack.EMPTY, whose item is air, so the whole test fails. The required layout is:
		// slots 0 to 2 SHAN_GUANG_GU, slot 3 GUCAIYUANSHI, slots 4 to 6 XIAOGUANGGU, slot 7
		// GUCAIYUANSHI.
		if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOGUANGGU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOGUANGGU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOGUANGGU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				final ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, this call removes at most one matching item, also searching
				// the crafting grid, and returns how many it removed. A result of 0 means the
				// player has none, so the method returns before any reward is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUANGZHAGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops it at the player
				// when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing comes last, after the payment has been taken and the reward handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
