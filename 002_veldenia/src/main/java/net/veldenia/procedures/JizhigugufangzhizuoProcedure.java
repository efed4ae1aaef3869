/*
 * Turns a blank item into a JIZHIGUGUFANG when the player's open menu holds DAZHIGU in slots 0 to
 * 2, GUCAIYUANSHI in slots 3 and 6, a bookshelf in slot 4, SANZHUNHUNPO in slot 5 and nothing in
 * slot 7. Only item types are compared, not counts. On a match it removes one KONG_BAI_GU_FANG
 * from the inventory, gives the result and closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JizhigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or a menu that is not a MenuAccessor, every slot reads as
		// ItemStack.EMPTY, so slot 0 fails the DAZHIGU test and nothing happens.
		if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAZHIGU
				.get())
				&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAZHIGU
						.get())
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.DAZHIGU.get())
								&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.BOOKSHELF.asItem())
												&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem()
														: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get())
														&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem()
																: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
																&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()))))))))) {
			// clearOrCountMatchingItems removes at most one matching item and returns how many it
			// removed. A result of 0 means the player has no blank, so the method returns before
			// anything is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.JIZHIGUGUFANG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the result in the inventory and drops any part that does
				// not fit into the world near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
