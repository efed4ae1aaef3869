/*
 * Crafts from the player's open menu when its slots 0–7 hold the exact item sequence that
 * XieKuangZhenFengGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure writes into slots 1–8. On a
 * match it takes one KONG_BAI_GU_FANG from the player's inventory, gives one
 * XIE_KUANG_ZHEN_FENG_GU_GU_FANG, and closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XieKuangZhenFengGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, not counts. A non-player, or a menu that is not a
		// MenuAccessor, yields ItemStack.EMPTY, whose air item matches none of these, so nothing
		// happens.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEQIGU.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SUAN_SHUI_GU.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a count of 1, at most one matching item is removed, searching the crafting
				// grid too, and the number removed is returned. A result of 0 means no blank was
				// found, so the method stops before giving anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the result to the inventory and drops it at the player
				// when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the result has been handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
