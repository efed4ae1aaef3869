/*
 * Turns one KONG_BAI_GU_FANG into one GANG_ZONG_GU_GU_FANG when the player's open menu shows a set
 * pattern in its first eight slots. It matches only item types, and it takes nothing from those
 * slots. It then removes the input from the player's inventory, hands over the result and closes
 * the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GangZongGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A slot read falls back to ItemStack.EMPTY when the entity is not a player or its open
		// menu is not a MenuAccessor, and an empty stack matches none of the eight items, so
		// nothing happens. Stack counts are never checked.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEI_ZONG_GU.get()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(4).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.IRON_BLOCK.asItem()
												&& (((entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(5).getItem()
																: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
																&& (((entity instanceof Player _plr
																		&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																				? _menu.getSlots().get(6).getItem()
																				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LIN_JIA_GU.get()
																		&& (((entity instanceof Player _plr
																				&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																						? _menu.getSlots().get(7).getItem()
																						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))))))))) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item, searching the
				// inventory and the 2x2 crafting grid. If it removes none, the method returns
				// here: no result is given and the menu stays open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.GANG_ZONG_GU_GU_FANG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the single result into the inventory, and any part that
				// does not fit is dropped at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed last; its slot items are left as they were.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
