/*
 * Checks whether the player's open menu holds a required set of eight items in slots 0 to 7. If it
 * does, one item is taken from the player's inventory and one crafted item is given in exchange.
 * The menu is then closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LinghungugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For each of slots 0 to 7, the slot's item type is compared with a fixed item and counts
		// are ignored. A non-player entity, or a menu that is not a MenuAccessor, yields
		// ItemStack.EMPTY, whose item is air, so the whole test fails. The && chain stops at the
		// first mismatch.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc0 ? _mwc0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAHUNGU.get()
				&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc1 ? _mwc1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAHUNGU.get()
						&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc2 ? _mwc2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_LING_GU_2
								.get()
								&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc3 ? _mwc3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FANRENHUNPO
										.get()
										&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc4 ? _mwc4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUWANGLINGPI
												.get()
												&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc5 ? _mwc5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUWANGLINGYAN
														.get()
														&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc6 ? _mwc6.getSlots().get(6).getItem() : ItemStack.EMPTY))
																.getItem() == VeldeniaModItems.BAISHOUWANGLINGROU.get()
																&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc7 ? _mwc7.getSlots().get(7).getItem() : ItemStack.EMPTY))
																		.getItem() == VeldeniaModItems.YIZHUANHUNPO.get()))))))))) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item, also searching the crafting grid, and returns
				// how many were removed. A result of 0 returns before anything is given or closed.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LINGHUNGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// Inserts the stack into the player's inventory, or drops it in the world when
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing happens only after a successful exchange, because a failed check or a failed
			// removal returns earlier.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
