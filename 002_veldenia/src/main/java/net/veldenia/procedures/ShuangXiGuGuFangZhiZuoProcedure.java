/*
 * Crafts one SHUANG_XI_GU_GU_FANG for a player when the open menu shows the required items in
 * slots 0–7. The check compares only each slot's item type, and the ingredients in those slots are
 * never taken. One KONG_BAI_GU_FANG is consumed from the player's inventory. If none can be
 * removed the procedure stops without output; otherwise it gives the result and closes the menu.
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

public class ShuangXiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Non-players, or a menu that is not a MenuAccessor, read ItemStack.EMPTY and fail the
		// first test. Counts and item data are ignored, so any stack of the right item matches.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0
				? _ma0.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) == true
				&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
						? _ma1.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BING_REN_GU.get()) == true
						&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2
								? _ma2.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()) == true
								&& ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3
										? _ma3.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) == true
										&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4
												? _ma4.getSlots().get(4).getItem()
												: ItemStack.EMPTY)).getItem() == Items.SNOWBALL) == true
												&& ((((entity instanceof Player _plr5
														&& _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5
																? _ma5.getSlots().get(5).getItem()
																: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_JIAN_GU
																		.get()) == true
														&& ((((entity instanceof Player _plr6
																&& _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6
																		? _ma6.getSlots().get(6).getItem()
																		: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO
																				.get().asItem()) == true
																&& (((((entity instanceof Player _plr7
																		&& _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7
																				? _ma7.getSlots().get(7).getItem()
																				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI
																						.get()) == true))))))))) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching stack unit, also searching the inventory crafting
				// grid. A result of 0 means nothing was taken, and the return then prevents the
				// result from being handed out.
				if (_player.getInventory().clearOrCountMatchingItems(
						p -> _stktoremove.getItem() == p.getItem(),
						1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUANG_XI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// If the stack does not fit in the inventory, giveItemToPlayer drops it at the
				// player instead.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the menu only comes after the item is given, ending the crafting screen.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
