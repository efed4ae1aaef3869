/*
 * Acts as a recipe check on the player's open mod menu. When its first eight slots hold an exact
 * pattern of items, one KONG_BAI_GU_FANG is taken from the player's inventory, one
 * DI_XIONG_ZHUA_GU_GU_FANG is handed over and the menu is closed. The items in the menu slots are
 * only inspected here, never removed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DiXiongZhuaGuGuFang1Procedure {
	public static void execute( Entity entity) {
		if (entity == null)
			return;
		// Only the item type of each slot is compared, so stack sizes do not matter. A non-player
		// or a menu that is not a MenuAccessor yields the EMPTY stack, whose air item fails the
		// first test. Slot 7 must be empty, since an empty stack reports air.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.BBAISHOUWANGLANGPI.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.DIRT.asItem()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.COBBLESTONE.asItem()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BBAISHOUWANGLANGPI.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// At most one matching item is removed from the inventory and craft grid. A count
				// below 1 means the player had none, so the method stops before giving anything or
				// closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) < 1)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DI_XIONG_ZHUA_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// Goes into the inventory, or is dropped near the player when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		}
	}
}
