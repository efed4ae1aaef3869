/*
 * Crafts a HUANG_LUO_TIAN_NIU_GU_GU_FANG from the player's open menu. When menu slots 0-4 hold the
 * expected item types and slots 5-7 are empty, one KONG_BAI_GU_FANG is removed from the inventory,
 * the result is given and the menu is closed. Only item types are checked, and the menu slots are
 * read but not changed.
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

public class HuangLuoTianNiuGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu that is not a MenuAccessor, yields an empty stack whose item is
		// air, so the beef check on slot 0 fails and nothing happens.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.BEEF)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Items.LEATHER)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.MA_TI_CAO.get().asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.BEEF)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// clearOrCountMatchingItems removes at most one matching item, also searching the
			// crafting grid, and returns how many it removed. A result of 0 means no blank was
			// found, so the method returns before giving anything.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// giveItemToPlayer puts the result in the inventory, or drops it at the player when
			// there is no room.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU_GU_FANG.get()).copy());
			if (entity instanceof Player _plr)
				_plr.closeContainer();
		}
	}
}
