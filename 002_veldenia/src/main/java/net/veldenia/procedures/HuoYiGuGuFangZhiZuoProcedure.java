/*
 * Turns one KONG_BAI_GU_FANG from the player's inventory into one HUO_YI_GU_GU_FANG when the open
 * menu's slots 0 to 7 match a fixed pattern. The slot checks nest in index order and compare item
 * types only, so counts do not matter and the menu's items are left in place. After a match, the
 * blank item is removed first, the product is given next, and the menu is closed last.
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

public class HuoYiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Player _plr
				&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
				.getItem() == Items.BLAZE_POWDER) {
			if ((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
				if ((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.ZHI_XIN_CAO_GEN.get()) {
					if ((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
									? _ma.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.JIU_GONG_HUA.get().asItem()) {
						if ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
										? _ma.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
								.getItem() == Items.BLAZE_ROD) {
							if ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
											? _ma.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
									.getItem() == Items.MAGMA_CREAM) {
								// Slots 6 and 7 must be empty: an empty slot's stack reports air,
								// which equals Blocks.AIR.asItem().
								if ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
												? _ma.getSlots().get(6).getItem()
												: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()) {
									if ((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
													? _ma.getSlots().get(7).getItem()
													: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()) {
										if (entity instanceof Player _plyr) {
											ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
											// Removes at most one matching item, counting the
											// player's crafting grid as well; a result of 0 means
											// none was found, and the method returns before
											// anything is given.
											if (_plyr.getInventory()
													.clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1,
															_plyr.inventoryMenu.getCraftSlots()) == 0)
												return;
										}
										if (entity instanceof Player _player) {
											ItemStack _setstack = new ItemStack(
													VeldeniaModItems.HUO_YI_GU_GU_FANG.get()).copy();
											_setstack.setCount(1);
											// If the inventory has no room, giveItemToPlayer drops
											// the stack in the world instead.
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// The container is closed only on the success path; every
										// failed check leaves the menu open.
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
