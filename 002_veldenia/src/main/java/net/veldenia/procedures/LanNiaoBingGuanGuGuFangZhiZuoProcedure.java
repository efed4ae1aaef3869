/*
 * Gives the player a LAN_NIAO_BING_GUAN_GU_GU_FANG in exchange for one KONG_BAI_GU_FANG when the
 * open menu, read through VeldeniaModMenus.MenuAccessor, holds the expected items in slots 0-7.
 * The items in those slots are only compared and are never removed or counted here. The blank is
 * taken first, the result is given next, and the menu is closed last.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LanNiaoBingGuanGuGuFangZhiZuoProcedure {
	/**
	 * Removing the blank comes before giving the result. If the blank is missing, the call returns
	 * with nothing given and the menu still open.
	 */
	public static void execute(Entity entity) {
		// A non-player entity, or a player whose menu is not a MenuAccessor, gets past this test.
		// It then fails the first slot check, because each check falls back to ItemStack.EMPTY,
		// whose item matches none of the expected items.
		if (entity == null)
			return;

		// When the open menu's slots 0-7 hold the ingredients, trade a blank recipe for this recipe
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _memu0 ? _memu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _memu1 ? _memu1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_REN_GU.get())
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _memu2 ? _memu2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_BING_XIN.get())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _memu3 ? _memu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _memu4 ? _memu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.FEATHER)
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _memu5 ? _memu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.ICE.asItem())
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _memu6 ? _memu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _memu7 ? _memu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			// Slot order is fixed: for example, BING_ZHUI_GU in slot 1 rather than slot 0 fails
			// the check. One item of each kind is enough.
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()));
				// Removes at most one blank recipe from the inventory and the crafting grid. If
				// the player holds none, nothing is removed and nothing is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// giveItemToPlayer puts the single result into the inventory. If there is no room, it
			// drops the item in the world.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LAN_NIAO_BING_GUAN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is reached and closed only after both the blank was taken and the result
			// was given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
