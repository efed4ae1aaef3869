/*
 * Checks the player's open custom menu for ERZHUANSHEXINGU, ERZHUANZHANYIGU twice, GUCAIYUANSHI, a
 * book, an ink sac, glowstone dust and a second GUCAIYUANSHI in slots 0 to 7, in that order. On a
 * match it takes one KONG_BAI_GU_FANG from the player, gives one SANZHUANZHANYIGUGUFANG and closes
 * the menu; without the blank item it returns before giving anything.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SanzhuanzahnyigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slot order matters: GUCAIYUANSHI is required in both slot 3 and slot 7, and swapping the
		// book and ink sac between slots 4 and 5 fails the check. Non-player entities and menus
		// without MenuAccessor read as ItemStack.EMPTY and fail. Stack sizes are ignored.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANZHANYIGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANZHANYIGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.BOOK
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.INK_SAC
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// The limit of 1 removes a single blank even when the player holds several; a
				// result of 0 returns here, so nothing is given and the menu stays open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANZHANYIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack at the player when the inventory is full.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after a successful craft; when the slot check fails it stays
			// open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
