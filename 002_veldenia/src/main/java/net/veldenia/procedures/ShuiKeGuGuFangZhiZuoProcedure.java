/*
 * Turns one blank KONG_BAI_GU_FANG into a SHUI_KE_GU_GU_FANG when the player's open menu shows a
 * fixed arrangement of items. The menu items are only compared, never removed. The only cost is
 * one blank taken from the player's inventory, after which the result is given and the menu is
 * closed.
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

public class ShuiKeGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0 to 4 must hold the listed items, and slots 5 to 7 must be empty, since an empty
		// stack reports AIR; stack counts are not checked. A non-player, or a menu that is not a
		// MenuAccessor, yields ItemStack.EMPTY, so the first test fails and nothing happens.
		if ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn18 ? _mn18.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get()
				&& (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn19 ? _mn19.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
				&& (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn20 ? _mn20.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LIN_GU.get()
				&& (entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn21 ? _mn21.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn22 ? _mn22.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET
				&& (entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn23 ? _mn23.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn24 ? _mn24.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn25 ? _mn25.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// This removes at most one blank from the inventory or the 2x2 crafting grid. A result
			// of 0 means none was found, so the method returns before anything is given.
			if (entity instanceof Player _player)
				if (_player.getInventory()
						.clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// If the inventory has no room, giveItemToPlayer drops the result at the player's
			// position.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.SHUI_KE_GU_GU_FANG.get()).copy());
			// The menu is closed only after a blank was taken and the result was given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
