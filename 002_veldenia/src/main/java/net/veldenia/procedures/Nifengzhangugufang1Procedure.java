/*
 * Checks an eight-slot recipe in the player's open menu and, when every slot matches, trades one
 * KONG_BAI_GU_FANG from the inventory for one NIFENGZHANGUGUFANG and closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Nifengzhangugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot is read only when the entity is a player whose open menu implements
		// MenuAccessor; otherwise ItemStack.EMPTY is compared. Slots 0 to 7 must hold, in order,
		// LONG_JUAN_FENG_GU, FENGLIGU, XUAN_FENG_LUN_GU, GUCAIYUANSHI, GUCAIYIQIFENG,
		// GUCAIYINFENG, SHUI_ZHAO_GU and GUCAIYUANSHI again.
		if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGLIGU.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYIQIFENG.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYINFENG.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item from the inventory and crafting slots; a
				// result of 0 means none was found, so the method returns before giving the output
				// or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NIFENGZHANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack into the world when the inventory has no room,
				// so the output is not lost.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the trade has gone through; a failed recipe check
			// leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
