/*
 * Turns a filled custom menu into one SANZHUANYUXIONGGUGUFANG. When the player's open menu holds
 * the expected item types in slots 0 to 7, it takes one KONG_BAI_GU_FANG from the player, gives
 * the result and closes the menu. The blank item is taken before the result is given, and the
 * method returns early if none is found.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SanzhuanyuxionggugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot is read through the player's current containerMenu; a non-player entity or a
		// menu without MenuAccessor reads as ItemStack.EMPTY, whose AIR item matches none of these
		// items, so the check fails. Only item types are compared, not counts, and this method
		// takes nothing out of slots 0 to 7.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU_2.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU_2.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU_2.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGXIONGYAN.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIAN_SHOUWANGXIONGPI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGXIONGYAN.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item from the inventory and the 2x2 crafting grid
				// and returns how many it removed; zero means no blank was held, so the method
				// stops before any result is given or the menu is closed.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUXIONGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory has no room, the stack is dropped at the player instead.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
