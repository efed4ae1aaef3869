/*
 * Crafts one item from a player's open menu. It checks that menu slots 0 to 7 hold a fixed
 * sequence of item types. It then takes one blank item from the player's inventory and gives back
 * one result item. After that it closes the menu. Every step needs the entity to be a player, and
 * the blank item has to be present before the result is given.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XuerengugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a player whose open menu is not a VeldeniaModMenus.MenuAccessor,
		// yields an empty stack here. The first check then fails and nothing happens. Only the
		// item type is compared, never the count.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_REN_GU.get()) {
			if ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
					? _menu2.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEQIGU.get()) {
				if ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
						? _menu4.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIEXUEGU.get()) {
					if ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
							? _menu6.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
						if ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
								? _menu8.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) {
							if ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10
									? _menu10.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) {
								if ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12
										? _menu12.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) {
									// This is the eighth and last slot check. The sequence for
									// slots 0 to 7 is the same as the one the other procedure
									// writes into handler slots 1 to 8.
									if ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14
											? _menu14.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
										if (entity instanceof Player _player) {
											ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
											// clearOrCountMatchingItems removes at most one
											// matching item, also looking in the crafting grid,
											// and returns how many it removed. A result of zero
											// means the player has none, so the method returns
											// before giving the result or closing the menu.
											if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
												return;
										}
										if (entity instanceof Player _player) {
											ItemStack _setstack = new ItemStack(VeldeniaModItems.XUERENGUGUFANG.get()).copy();
											_setstack.setCount(1);
											// giveItemToPlayer puts the result into the inventory,
											// or drops it at the player when there is no room.
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// The menu is closed once the result has been given. The
										// eight checked slots are not emptied or reduced here.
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
