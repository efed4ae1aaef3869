/*
 * Turns a blank item into a finished one when the player's open menu holds the right pattern.
 * Slots 0 to 4 must hold iron ingot, GUCAIYUANSHI, raw iron, iron block and iron nugget, and slots
 * 5 to 7 must be empty. The method then takes one KONG_BAI_GU_FANG from the player, gives one
 * JIN_LI_GU_GU_FANG and closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JinLiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots are compared by item type only, so one ingot passes as well as sixty-four. A
		// non-player, or a player whose menu is not a MenuAccessor, reads ItemStack.EMPTY, which
		// is air, so the first test fails. The slots are only read here; this method does not
		// consume them.
		if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == Items.IRON_INGOT.asItem()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == Items.RAW_IRON.asItem()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.IRON_BLOCK.asItem()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == Items.IRON_NUGGET.asItem()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1 this removes at most one blank, searching the crafting grid
				// too, and returns how many it removed. A result of 0 returns before any reward is
				// given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_LI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				if (entity instanceof Player _player) {
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
