/*
 * Turns a filled menu into a recipe item. When the player's open menu holds eight specific items
 * in slots 0 to 7, one blank recipe item is taken from the player. The player then gets one
 * SANZHUANLANGZIGUGUFANG, and the menu is closed. Every slot is checked only by item type, so
 * stack sizes and extra data play no part.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sanzhuanlangzigugufang1Procedure {

	/**
	 * Does nothing for a null entity, a non-player, or a menu that is not a
	 * VeldeniaModMenus.MenuAccessor.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player in a
		// MenuAccessor menu, and the empty stack's air item matches none of the required items.
		// The required order is FANRAN_GU, FANRAN_GU, FULIAN_GU, GUCAIYUANSHI, ZHENMU, YUANSHUI,
		// YUANSHUI, GUCAIYUANSHI. Swapping slots 2 and 4, for example, fails the check.
		if ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
				? menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRAN_GU.get()
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRAN_GU.get()
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get()
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHENMU.get()
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get()
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get()
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// Removes at most one blank recipe item and also searches the player's crafting grid.
			// The item below is given only if one was
			// found. The stacks in menu slots 0 to 7 are left in place.
			if (entity instanceof Player player)
				if (player.getInventory().clearOrCountMatchingItems(
						p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1,
						player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// Runs only after a blank recipe item was actually removed, so no reward is given
			// without that cost.
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANLANGZIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// Puts the stack into the player's inventory; whatever does not fit is dropped at
				// the player instead of lost.
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
			// Closing comes after the give, so the menu is shut only once the reward has been
			// handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
