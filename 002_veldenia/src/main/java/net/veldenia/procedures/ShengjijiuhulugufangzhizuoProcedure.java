/*
 * Turns a matching arrangement in the player's open menu into one SHENGJIJIUHULUGUFANG. It
 * compares the items in menu slots 0 to 7 with a fixed sequence, then takes one KONG_BAI_GU_FANG
 * from the player's inventory, gives the result and closes the menu. Only item types are compared;
 * the stack counts in those slots are not checked.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShengjijiuhulugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a Player, or its open menu is not a MenuAccessor, each slot reads
		// as ItemStack.EMPTY. Its item does not match these mod items, so the recipe fails. The &&
		// chain stops at the first mismatching slot.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma200
				? _ma200.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.CANFENGGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma202
						? _ma202.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma204
						? _ma204.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SI_WEI_JIU_CHONG.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma206
						? _ma206.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma208
						? _ma208.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENG_JI_XIE.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma210
						? _ma210.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENG_JI_XIE.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma212
						? _ma212.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENG_JI_XIE.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma214
						? _ma214.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stkass24list_0 = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems with a limit of 1 removes at most one KONG_BAI_GU_FANG
				// and returns how many it removed. A result of 0 means the player had none, so the
				// method returns before any reward is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stkass24list_0.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGJIJIUHULUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the reward has been handed over, so it stays open
			// whenever the recipe or the KONG_BAI_GU_FANG check fails.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
