/*
 * Turns a fixed arrangement in the player's open menu into a crafted item. It first checks the
 * item types in menu slots 0 to 7. It then removes one KONG_BAI_GU_FANG from the player's
 * inventory, gives one SAN_ZHUAN_GONG_BEI_GU_GU_FANG and closes the menu. If no KONG_BAI_GU_FANG
 * is found, it returns before giving anything.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SanZhuanGongBeiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the entity is not a player, or the open menu is not a MenuAccessor, each test reads
		// ItemStack.EMPTY, whose item is air, so the match fails. Only item types are compared.
		// One diamond in slot 5 passes just as 64 would. The ingredients in slots 0 to 7 are not
		// consumed by this method.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0 ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1 ? _ma1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3 ? _ma3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5 ? _ma5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.EMERALD
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Items.END_CRYSTAL) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item and also searches the 2x2 crafting grid. The
				// reward below follows only if one was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// The count is forced to 1, so each successful call gives exactly one item.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SAN_ZHUAN_GONG_BEI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// Puts the stack into the player's inventory. Whatever does not fit is dropped in
				// the world near the player, so the reward is not lost when the inventory is full.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Runs only after the reward has been given. A failed pattern check, or a missing
			// KONG_BAI_GU_FANG, leaves the menu open.
			if (entity instanceof Player _plr16)
				_plr16.closeContainer();
		}
	}
}
