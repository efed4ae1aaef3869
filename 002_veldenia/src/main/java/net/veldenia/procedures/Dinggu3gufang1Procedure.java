/*
 * Checks slots 0 to 7 of the player's open mod menu for a fixed set of items and, when all match,
 * trades one blank recipe item from the player's inventory for a finished one, then closes the
 * menu. Slots are compared by item type only, so stack counts do not matter, and the items sitting
 * in the menu are not removed by this code.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Dinggu3gufang1Procedure {
	/**
	 * Returns at once on a null entity; for an entity that is not a player, or a player whose open
	 * menu is not a MenuAccessor, every slot reads as ItemStack.EMPTY, so the checks compare
	 * against the empty stack's item instead.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the open menu holds the expected ingredients, swap a blank recipe for the finished one.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0 ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.DING_GU_2.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1 ? _ma1.getSlots().get(1).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.DING_GU_2.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3 ? _ma3.getSlots().get(3).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5 ? _ma5.getSlots().get(5).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.YUANSHUI.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(6).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.LUPI_2.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(7).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// Stays 0 when nothing was removed or the entity is not a player, which blocks the
			// reward below.
			int _removed = 0;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				final Predicate<ItemStack> _predicate = e -> e.getItem() == _setstack.getItem();
				// Removes at most one blank recipe, searching the inventory and the crafting grid.
				// The result below is given only when one was found.
				_removed = _player.getInventory().clearOrCountMatchingItems(_predicate, 1, _player.inventoryMenu.getCraftSlots());
			}
			// giveItemToPlayer puts the result into the player's inventory and drops it at the
			// player when there is no room, so a full inventory does not lose the reward.
			if (_removed > 0 && entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGGU_3GUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes whenever the ingredients matched, even if no blank recipe was found
			// and nothing was given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
