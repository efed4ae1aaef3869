/*
 * Crafts a ZHI_LU_GU_GU_FANG item from the player's open menu. When all eight slots hold their
 * required items, one KONG_BAI_GU_FANG is taken from the player's inventory, the new item is given
 * and the menu is closed. If the open menu is not a MenuAccessor, every slot reads as empty and
 * nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ZhiLuGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All eight menu slots must hold the recipe ingredients
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0) ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.SKELETON_SKULL.asItem()) {
			if (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2) ? _ma2.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.DAZHIGU.get()) {
				if (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4) ? _ma4.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
					if (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6) ? _ma6.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Items.BONE_MEAL) {
						if (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma8) ? _ma8.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.SKELETON_SKULL.asItem()) {
							if (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma10) ? _ma10.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.SOUL_SAND.asItem()) {
								if (((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma12) ? _ma12.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SUIYIGU.get()) {
									if (((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma14) ? _ma14.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
										if (entity instanceof Player _player) {
											ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
											// Removes at most one matching item, also searching
											// the inventory menu's crafting slots, and returns how
											// many were removed. A result of 0 means the player
											// had none, so the method stops before anything is
											// given.
											if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
												return;
										}
										if (entity instanceof Player _player) {
											ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_LU_GU_GU_FANG.get()).copy();
											_setstack.setCount(1);
											// Inserts the item into the inventory, or drops it at
											// the player when there is no room.
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// Only the one item from the inventory is removed; the
										// menu slots are read but left unchanged.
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
