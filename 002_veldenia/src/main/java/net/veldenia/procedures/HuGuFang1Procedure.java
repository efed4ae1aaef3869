/*
 * Crafts one HU_GU_1_GU_FANG from the open mod menu when slots 0 to 3 hold HEYU, YIZHUANYUANQI,
 * GUCAIYUANSHI and HEDAN in that order and slots 4 to 7 are empty. A KONG_BAI_GU_FANG is taken
 * from the player's inventory as payment, then the result is handed over and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or a player whose open menu is not a MenuAccessor, every slot reads as
		// EMPTY, whose item is air, so the slot 0 check fails and nothing happens.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.HEYU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUANQI
						.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
						.get()
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEDAN
						.get()
				&& (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12 ? _menu12.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem()
				&& (entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15 ? _menu15.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem()
				&& (entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem()
				&& (entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a count of 1, clearOrCountMatchingItems removes at most one matching item
				// and returns how many it removed. A result of 0 means the player has none, so the
				// method ends without giving a result.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_1_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops it at the player if
				// it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after a successful exchange; a missing KONG_BAI_GU_FANG returns
			// earlier and leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
