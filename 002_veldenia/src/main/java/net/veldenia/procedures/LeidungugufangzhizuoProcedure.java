/*
 * Turns one KONG_BAI_GU_FANG into a LEIDUNGUGUFANG when the player's open menu shows the expected
 * items. Slots 0 to 7 must hold, in order, DIANJIANGGU, DIANWANGGU, BEI_JIA_GU, GUCAIYUANSHI,
 * DIANLIUGU, BBAISHOUWANGLANGPI, QQIANSHOUWANGLANGPI and GUCAIYUANSHI. Only item types are
 * compared, not counts. On a match the blank is taken, the new item is given and the menu is
 * closed, while the menu's own slots are not changed here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LeidungugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity or a menu without MenuAccessor yields ItemStack.EMPTY, whose item
		// matches none of these, so the check fails.
		if ((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANJIANGGU.get()
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANWANGGU.get()
				&& (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BEI_JIA_GU.get()
				&& (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANLIUGU.get()
				&& (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BBAISHOUWANGLANGPI.get()
				&& (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI.get()
				&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player player) {
				ItemStack _itemstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one blank from the inventory and the 2x2 crafting grid and
				// returns how many were removed. A result of 0 means none was held, so the method
				// returns before giving anything.
				if (player.getInventory().clearOrCountMatchingItems(p -> _itemstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIDUNGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack at the player when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
			// The menu is closed only on this success path; a failed check leaves it open.
			if (entity instanceof Player player)
				player.closeContainer();
		}
	}
}
