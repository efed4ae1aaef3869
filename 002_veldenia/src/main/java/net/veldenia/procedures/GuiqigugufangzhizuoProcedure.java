/*
 * Turns an open menu whose slots 0 to 7 hold the expected items into one GUIQIGUGUFANG for the
 * player. When the check passes, one KONG_BAI_GU_FANG is taken from the player's inventory, the
 * new item is given, and the container is closed. If no KONG_BAI_GU_FANG can be removed, nothing
 * is given and the menu stays open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuiqigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the item type in each slot is compared, not the count. When the entity is not a
		// Player or its menu is not a MenuAccessor, each expression yields ItemStack.EMPTY, whose
		// item is air, so the whole condition fails.
		if ((((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mhfCheck6 ? _mhfCheck6.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAHUNGU.get())
				&& (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mhfCheck8 ? _mhfCheck8.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAHUNGU.get())
				&& (((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mhfCheck10 ? _mhfCheck10.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAHUNGU.get())
				&& (((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mhfCheck12 ? _mhfCheck12.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FANRENHUNPO.get())
				&& (((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mhfCheck14 ? _mhfCheck14.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAHUNGU.get())
				&& (((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mhfCheck16 ? _mhfCheck16.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.ERZHUANHUNPO.get())
				&& (((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mhfCheck18 ? _mhfCheck18.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUNHUNPO.get())
				&& (((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mhfCheck20 ? _mhfCheck20.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YIZHUANHUNPO.get())) {
			// clearOrCountMatchingItems with a limit of 1 removes at most one matching stack item,
			// also searching the crafting slots, and returns how many it removed; 0 means the
			// player had none, so the method stops here.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, (_player).inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIQIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the stack to the inventory and drops whatever does not fit
				// into the world.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The container closes only after the reward has been handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
