/*
 * Turns a blank recipe into a HU_DU_GU_GU_FANG recipe when the player's open menu shows the eight
 * ingredients in slots 0 to 7. It then removes one KONG_BAI_GU_FANG from the player's inventory,
 * gives one HU_DU_GU_GU_FANG and closes the menu. Only item types are compared, not counts, and
 * the ingredient slots are not changed here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HuDuGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu without MenuAccessor, yields ItemStack.EMPTY for each slot,
		// whose item never equals these ingredients, so the check fails. The && chain stops at the
		// first mismatch.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SUAN_SHUI_GU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.FERMENTED_SPIDER_EYE
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.CHOU_YING_CAO.get().asItem()
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			// clearOrCountMatchingItems removes at most one blank recipe, also searching the
			// crafting grid, and returns how many it removed. A result of 0 means none was found,
			// so nothing is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_DU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the item is given; a missing blank recipe returns
			// earlier and leaves the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
