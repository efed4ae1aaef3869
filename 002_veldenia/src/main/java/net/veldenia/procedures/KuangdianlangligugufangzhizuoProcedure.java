/*
 * Turns a filled recipe menu into a finished item. It inspects the player's open menu, and only
 * when slots 0 to 7 hold the expected item types does it consume one blank recipe item from the
 * player, hand over one KUANGDIANLANGLIGUGUFANG and close the menu. The blank must be found before
 * the reward is given.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class KuangdianlangligugufangzhizuoProcedure {
	// When the open menu holds the full recipe, trades one blank recipe item for the finished one
	public static void execute(Entity entity) {
		// A null entity ends the call before any slot is read.
		if (entity == null)
			return;
		// Each test yields EMPTY unless the entity is a player whose open menu is a MenuAccessor,
		// and EMPTY's item is air, so any other menu fails the check. Only item types are
		// compared, not counts, and slots 3 and 7 both need GUCAIYUANSHI.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0
				? _mn0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGYAN.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn1
						? _mn1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI.get())
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2
						? _mn2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINZANG.get())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn3
						? _mn3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn4
						? _mn4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get())
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn5
						? _mn5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANLANGWANGROU.get())
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn6
						? _mn6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGYAN.get())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn7
						? _mn7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
				// Removes at most one blank recipe item, searching the inventory and the player's
				// crafting grid. The finished item below is given only when a blank was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack((VeldeniaModItems.KUANGDIANLANGLIGUGUFANG.get()))).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the stack to the inventory and drops whatever doesn't fit
				// near the player, so a full inventory does not lose the reward.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu's slot contents are not removed here; closing the container is the only
			// change made to the menu.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
