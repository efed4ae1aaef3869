/*
 * Crafts one RI_GU_GU_FANG when the player's open menu holds a set pattern in its first eight
 * slots. The pattern is CUN_GUANG_YIN_2, two CUN_GUANG_YIN, GUCAIYUANSHI, three clocks and
 * GUCAIYUANSHI, the same order as slots 1 to 8 of the item layout above. Once every slot matches,
 * one KONG_BAI_GU_FANG is taken from the inventory, the result is handed over and the menu is
 * closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class RiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a player, or its open menu is not a MenuAccessor, this yields an
		// empty stack whose item is air, so the match fails. Only the item type is compared;
		// counts are ignored, and the eight menu stacks are read but never consumed.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()) {
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Items.CLOCK) {
							if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == Items.CLOCK) {
								if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Items.CLOCK) {
									if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
										// Removes at most one KONG_BAI_GU_FANG from the player's
										// inventory. The result below is given only if one
										// was found.
										if (entity instanceof Player _player)
											if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1,
													_player.inventoryMenu.getCraftSlots()) == 0)
												return;
										// giveItemToPlayer puts the result into the inventory and
										// drops it at the player when there is no room.
										if (entity instanceof Player _player) {
											ItemStack _setstack = (new ItemStack(VeldeniaModItems.RI_GU_GU_FANG.get())).copy();
											_setstack.setCount(1);
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// Reached only after the result is given. When no
										// KONG_BAI_GU_FANG was found, the earlier return leaves
										// the menu open.
										if (entity instanceof Player _player)
											_player.closeContainer();
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
