/*
 * Combines eight ingredients placed in the player's open mod menu with one KONG_BAI_GU_FANG from
 * the inventory to give a JIEDANGUGUFANG. Slots 0 to 7 must hold, in order, QIJIEGU, KONGSUOGU,
 * YUZHANGHUA, GUCAIYUANSHI, QIANSHOUWANGBAOZHUA, BAOSHAOWANGBAOZHUA, KONGJIECAO and GUCAIYUANSHI
 * again. Only the item type in each slot is compared, not its count, and this method takes nothing
 * out of those slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Jiedangugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a player whose open menu is not a MenuAccessor, yields empty stacks
		// here, which match none of the required items, so nothing happens. Each slot is looked up
		// again for every condition.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.KONGSUOGU.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGBAOZHUA.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOSHAOWANGBAOZHUA.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG. The reward is given only if one was
				// found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// Reached only after one KONG_BAI_GU_FANG was removed, so the reward never comes
			// without that cost.
			if (entity instanceof Player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIEDANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// The helper puts the stack into the player's inventory and drops what does not
				// fit at the player.
				ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
			}
			if (entity instanceof Player _player) {
				// The menu closes only after the reward is handed out; a failed removal returns
				// early and leaves it open.
				_player.closeContainer();
			}
		}
	}
}
