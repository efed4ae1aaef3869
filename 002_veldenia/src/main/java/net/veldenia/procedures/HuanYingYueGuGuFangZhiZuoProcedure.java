/*
 * Crafts a HUAN_YING_YUE_GU_GU_FANG when the player's open menu holds the expected items in slots
 * 0 to 7. It first removes one KONG_BAI_GU_FANG from the player's inventory, then gives the result
 * and closes the menu. Only the item type in each slot is compared, so the stack counts do not
 * matter.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HuanYingYueGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, makes every slot read as
		// EMPTY, so the check fails and nothing happens.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_MANG_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.Y_YIN_SHI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_LIN_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_GUANG_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item, also searching the
				// 2x2 crafting grid, and returns how many it removed. A result of 0 means the
				// player had none, so the method stops before giving anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUAN_YING_YUE_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack at the player's position when the inventory has
				// no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after a successful craft. A failed check or a missing
			// KONG_BAI_GU_FANG leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
