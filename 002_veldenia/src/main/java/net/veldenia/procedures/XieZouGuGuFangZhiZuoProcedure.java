/*
 * Crafts a XIE_ZOU_GU_GU_FANG for a player whose open menu is a VeldeniaModMenus.MenuAccessor
 * holding the required items in slots 0 to 7. When every slot matches, one KONG_BAI_GU_FANG is
 * taken from the player's inventory, the result is given and the menu is closed. With no blank to
 * take, nothing is given and the menu stays open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XieZouGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// ItemStack.isSameItem compares item type only and ignores counts and components. A
		// non-player or a different open menu yields EMPTY, which matches none of these items, so
		// the check fails.
		if ((ItemStack.isSameItem(
				((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY),
				(new ItemStack(VeldeniaModItems.XUEQIGU.get()))) == true)
				&& (ItemStack.isSameItem(
						((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY),
						(new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()))) == true)
				&& (ItemStack.isSameItem(
						((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY),
						(new ItemStack(VeldeniaModItems.XUEQIGU.get()))) == true)
				&& (ItemStack.isSameItem(
						((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY),
						(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()))) == true)
				&& (ItemStack.isSameItem(
						((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY),
						(new ItemStack(VeldeniaModBlocks.XUELIANCAO.get()))) == true)
				&& (ItemStack.isSameItem(
						((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY),
						(new ItemStack(VeldeniaModBlocks.XIE_DU_TANG.get()))) == true)
				&& (ItemStack.isSameItem(
						((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY),
						(new ItemStack(VeldeniaModItems.XUAN_FENG_LUN_GU.get()))) == true)
				&& (ItemStack.isSameItem(
						((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY),
						(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()))) == true)) {
			// With a limit of 1, clearOrCountMatchingItems removes at most one blank from the
			// inventory and craft slots and returns how many it removed. A result of 0 means the
			// player had none, and the method returns before giving anything.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// giveItemToPlayer puts the result in the inventory, or drops it near the player when
			// there is no room.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_ZOU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The container closes only after a successful give, since the method returns before
			// this on failure.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
