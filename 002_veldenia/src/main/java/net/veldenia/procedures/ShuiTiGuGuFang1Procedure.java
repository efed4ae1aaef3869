/*
 * Turns a filled recipe menu into a SHUI_TI_GU_GU_FANG. It requires an exact layout in slots 0 to
 * 7 of the player's open MenuAccessor menu, then spends one KONG_BAI_GU_FANG from the inventory to
 * grant the result. The menu slots themselves are left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuiTiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player or a menu that is not a MenuAccessor yields ItemStack.EMPTY here, whose
		// item is air, so the chain stops at this first check.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA
				.get().asItem()) {
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA
						.get().asItem()) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
							.get()) {
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET) {
							// An empty slot's stack reports the air item, so slots 5 to 7 must be
							// empty.
							if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()) {
								if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()) {
									if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()) {
										{
											if (entity instanceof Player _player) {
												ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
												// Removes at most one KONG_BAI_GU_FANG, also
												// searching the crafting grid slots. A return of 0
												// means none was held, so the method returns before
												// giving anything.
												if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
													return;
											}
										}
										if (entity instanceof Player _player) {
											ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_TI_GU_GU_FANG.get()).copy();
											_setstack.setCount(1);
											// If the inventory is full, giveItemToPlayer drops the
											// stack at the player instead.
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// The menu is closed only after a successful grant.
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
