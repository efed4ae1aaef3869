/*
 * Turns a player's open menu into a crafting step. When menu slots 0 to 7 hold the expected
 * ingredient items, one KONG_BAI_GU_FANG is taken from the player's inventory or crafting grid,
 * one SAN_XING_HUI_YING_GU_GU_FANG is given and the menu is closed. Only item types are compared,
 * so stack counts and components in those slots are never checked.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SanXingHuiYingGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		// A null entity stops here. For a non-player, or a menu that is not a
		// VeldeniaModMenus.MenuAccessor, each slot read falls back to ItemStack.EMPTY, whose item
		// matches no ingredient, so the whole condition fails. A MenuAccessor must expose at least
		// eight slots for get(0) through get(7).
		if (entity == null)
			return;
		// All eight menu slots must hold the recipe's ingredients
		if (((entity instanceof Player _plr0 ? _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuWithSlots0 ? menuWithSlots0.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())
				&& (((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuWithSlots1 ? menuWithSlots1.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())
						&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuWithSlots2 ? menuWithSlots2.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())
								&& (((entity instanceof Player _plr3 ? _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuWithSlots3
										? menuWithSlots3.getSlots().get(3).getItem()
										: ItemStack.EMPTY
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										&& ((((entity instanceof Player _plr4 ? _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuWithSlots4
												? menuWithSlots4.getSlots().get(4).getItem()
												: ItemStack.EMPTY
												: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get())
												&& (((entity instanceof Player _plr5 ? _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuWithSlots5
														? menuWithSlots5.getSlots().get(5).getItem()
														: ItemStack.EMPTY
														: ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get())
														&& (((entity instanceof Player _plr6 ? _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuWithSlots6
																? menuWithSlots6.getSlots().get(6).getItem()
																: ItemStack.EMPTY
																: ItemStack.EMPTY)
																.getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get()) && ((entity instanceof Player _plr7
																		? _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuWithSlots7
																				? menuWithSlots7.getSlots().get(7).getItem()
																				: ItemStack.EMPTY
																		: ItemStack.EMPTY)
																		.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))))))))) {
			// The menu's slot contents are not consumed here. The reward below is given only if a
			// blank was found in the inventory or crafting grid.
			if (entity instanceof Player _player) {
				// Only this template's item type is compared, so a blank with any components in
				// the inventory still matches.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, at most one blank is removed, and the return value is the
				// number removed. A result of 0 means none was found, so the method returns before
				// any reward or closing.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// .copy() and setCount(1) make one fresh result stack. giveItemToPlayer adds it to
				// the inventory, or drops it at the player if there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SAN_XING_HUI_YING_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing comes last and happens only on the success path. A failed ingredient check
			// or a missing blank leaves the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
