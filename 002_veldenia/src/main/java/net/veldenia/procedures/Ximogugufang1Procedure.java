/*
 * Trades one KONG_BAI_GU_FANG from the player's inventory for a XIMOGUGUFANG when the open menu
 * holds a fixed recipe: seven specific items in slots 0 through 6 and nothing in slot 7. The
 * checks run as nested conditions, one slot at a time. Each slot read yields an empty stack when
 * the entity is not a player or its menu is not a MenuAccessor. Only after every check passes does
 * it take the blank, give the result and close the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Ximogugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// 槽位 0-6 放入对应材料，槽位 7 必须为空
		if (((entity instanceof Player _plrInvSlot0 && _plrInvSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.KONGSUOGU.get()) {
			if (((entity instanceof Player _plrInvSlot1 && _plrInvSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.YU_PI_GU.get()) {
				if (((entity instanceof Player _plrInvSlot2 && _plrInvSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
					if (((entity instanceof Player _plrInvSlot3 && _plrInvSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()) {
						if (((entity instanceof Player _plrInvSlot4 && _plrInvSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()) {
							if (((entity instanceof Player _plrInvSlot5 && _plrInvSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.YIZHUANYUMAOGU.get()) {
								if (((entity instanceof Player _plrInvSlot6 && _plrInvSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.BAISHOUBAOPI.get()) {
									// An empty stack reports AIR as its item, so this passes
									// exactly when slot 7 is empty.
									if (((entity instanceof Player _plrInvSlot7 && _plrInvSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()) {
										if (entity instanceof Player _player) {
											ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
											// At most one blank is removed, and the crafting grid
											// is searched as well. A return value of 0 means none
											// was found, so the method returns with no result
											// given and the menu still open.
											if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
												return;
										}
										if (entity instanceof Player _player) {
											final ItemStack _setstack = new ItemStack(VeldeniaModItems.XIMOGUGUFANG.get()).copy();
											// Exactly one result is granted per successful call.
											_setstack.setCount(1);
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// The menu is closed only after the exchange; the early
										// return above skips this step.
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
