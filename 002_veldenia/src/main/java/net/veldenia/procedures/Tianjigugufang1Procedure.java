/*
 * Checks a fixed layout in the first eight slots of the player's open menu. If every slot holds
 * the expected item, one KONG_BAI_GU_FANG is traded from the player for one TIANJIGUGUFANG, and
 * the menu is closed. The slot check must pass before anything is removed. The removal must
 * succeed before the new item is given, so a player without the blank item gets nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Tianjigugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot is compared by item only, not by count. Slots 0 and 1 want BUXIGU, and slots 3
		// and 7 both want GUCAIYUANSHI. If the open menu is not a MenuAccessor, every slot reads
		// as EMPTY and the check fails.
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.BUXIGU.get())
				&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BUXIGU.get())
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get())
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get())
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANSHOUWANGBAOYAN.get())
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem())
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// This removes at most one matching item, searching the inventory and the 2x2
				// crafting grid, and returns how many were removed. A result of 0 means the player
				// had none, so the method returns before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TIANJIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, giveItemToPlayer drops the stack at the player
				// instead.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
