/*
 * Turns a matching set of items in the open menu into one CHUN_YU_GU_GU_FANG. The player's open
 * container must be a MenuAccessor, and slots 0 to 7 must hold the listed item types. Then one
 * KONG_BAI_GU_FANG is taken from the player, the result is given and the menu closes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ChunYuGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, so stack counts in the slots do not matter. For a
		// non-player, or a menu that is not a MenuAccessor, every read gives EMPTY, whose item
		// matches none of these, so nothing happens.
		if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_KE_GU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENG_JI_XIE.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			// Removes at most one KONG_BAI_GU_FANG from the inventory or the player's crafting
			// grid and returns how many were removed. If none is found it returns before anything
			// is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) < 1)
					return;
			if (entity instanceof Player _player) {
				// Builds a fresh stack of exactly one result, which giveItemToPlayer then hands to
				// the player.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after a successful craft. A failed type check or a missing
			// KONG_BAI_GU_FANG leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
