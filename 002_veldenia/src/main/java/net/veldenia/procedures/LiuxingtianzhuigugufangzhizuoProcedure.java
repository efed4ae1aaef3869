/*
 * Crafts one item from a custom menu. When the player's open menu holds the exact eight-slot
 * layout, one blank recipe item is taken from the player's inventory, one result item is given,
 * and the menu is closed. If no blank can be found, the procedure stops before giving anything and
 * leaves the menu open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LiuxingtianzhuigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		// Without an entity nothing is checked or given.
		if (entity == null)
			return;
		// Crafting only succeeds when every menu slot holds the expected ingredient
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGHUOGU.get())
				&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.XINGHUOGU.get())
				&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.XINGHUOGU.get())
				&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())
				&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())
				&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())
				&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from the inventory or the 2x2 crafting
				// grid. The call returns how many were removed, and zero means there was no blank,
				// so nothing is crafted.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// A fresh stack fixed at a count of one.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.LIUXINGTIANZUIGUGUFANG.get())).copy();
				_setstack.setCount(1);
				// The helper adds the stack to the inventory, or drops it at the player if there
				// is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The container is closed only after the result has been handed out.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
