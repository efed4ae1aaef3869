/*
 * Turns one KONG_BAI_GU_FANG from the player's inventory into one LE_GU_DUN_GU_GU_FANG when the
 * open menu's slots 0 to 7 hold a fixed item sequence, then closes the menu. Only item types are
 * compared, not counts, and the menu slots are read but not changed here. Non-players, and players
 * whose open menu is not a MenuAccessor, read as empty slots and fail the check.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LeGuDunGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each test falls back to ItemStack.EMPTY, whose item is air, so the chain stops at the
		// first mismatch or missing menu.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0
				? _ma0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_GU_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2
						? _ma2.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YU_GU.get())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4
						? _ma4.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.PAN_SHI_GU.get())
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6
						? _ma6.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma8
						? _ma8.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get())
				&& ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma10
						? _ma10.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_PI_GU.get())
				&& ((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma12
						? _ma12.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.PAN_SHI_GU.get())
				&& ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma14
						? _ma14.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			{
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
					// clearOrCountMatchingItems removes at most one match from the inventory and
					// the 2x2 craft grid and returns how many it removed. A result of 0 means none
					// was found, so the method returns before giving anything or closing the menu.
					if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1,
							_player.inventoryMenu.getCraftSlots()) == 0)
						return;
				}
			}
			{
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LE_GU_DUN_GU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the stack in the inventory and drops whatever does not
					// fit near the player.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
			// The menu closes only after a successful exchange, and a failed check leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
