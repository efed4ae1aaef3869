/*
 * Turns a filled recipe in the player's open menu into one SAN_ZHUAN_TONG_PI_GU_GU_FANG item. It
 * checks menu slots 0 to 7 for a fixed item sequence, then takes one KONG_BAI_GU_FANG from the
 * player, gives the result and closes the menu. The removal must come before the give, since a
 * failed removal ends the call with nothing granted.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SanZhuanTongPiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the item type in each slot is compared, never its count. A non-player entity, or a
		// menu that is not a MenuAccessor, reads every slot as ItemStack.EMPTY, whose item is air,
		// so the check fails and nothing happens.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima1
				? _ima1.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima3
						? _ima3.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima5 ? _ima5.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU.get()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima7 ? _ima7.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima9 ? _ima9.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get()
				&& ((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima11 ? _ima11.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get()
				&& ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima13 ? _ima13.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_XUAN_JIN.get()
				&& ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ima15 ? _ima15.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one, also searching the crafting grid. The result below is given
				// only if one was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// Reached only when the removal above took one item, so each result costs exactly one
			// KONG_BAI_GU_FANG.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SAN_ZHUAN_TONG_PI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack into the player's inventory and drops what
				// does not fit in the world, so a full inventory still yields the item.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Runs only after a successful grant; on the early return above the menu stays open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
