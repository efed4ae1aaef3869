/*
 * Crafts one XUEHENGUGUFANG from a player's open menu. Slots 0 to 4 must hold TIEXUEGU,
 * GUCAIXIANXUE, XUELIANCAO, GUCAIYUANSHI and XIE_DU_TANG, slots 5 to 7 must be empty, and the
 * player must also carry a KONG_BAI_GU_FANG. Only item types are compared, not counts, and the
 * menu slots are not consumed. On success the player gets the result and the menu closes.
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

public class XuehengugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a player whose open menu is not a MenuAccessor, yields ItemStack.EMPTY,
		// whose item is air. The first test then fails and nothing happens.
		if ((((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal15) ? _mal15.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.TIEXUEGU.get()) {
			if ((((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal19) ? _mal19.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIXIANXUE.get()) {
				if ((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal23) ? _mal23.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModBlocks.XUELIANCAO.get())
						.asItem()) {
					if ((((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal27) ? _mal27.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()) {
						if ((((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal31) ? _mal31.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModBlocks.XIE_DU_TANG.get())
								.asItem()) {
							// An empty slot holds an empty stack whose item is air, so these three
							// tests require slots 5 to 7 to be empty.
							if ((((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal35) ? _mal35.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()) {
								if ((((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal39) ? _mal39.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()) {
									if ((((entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal43) ? _mal43.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()) {
										// This removes at most one KONG_BAI_GU_FANG from the
										// inventory and crafting grid. The reward below is given
										// only if one was found.
										if (entity instanceof Player _player)
											if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
												return;
										if (entity instanceof Player _player) {
											ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEHENGUGUFANG.get()).copy();
											_setstack.setCount(1);
											// giveItemToPlayer adds the stack to the inventory and
											// drops it near the player if it does not fit.
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// Closing comes after the reward, so the menu is shut only
										// when the craft succeeds.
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
