/*
 * Crafts one DI_YU_GU_GU_FANG_ZHI_ZUO when the player's open MenuAccessor menu holds
 * DAN_QIAO_HUO_TAN_GU, flint and steel, obsidian and GUCAIYUANSHI in slots 0-3, with slots 4-7
 * empty. One KONG_BAI_GU_FANG is then taken from the player, the result is given and the menu is
 * closed. Taking the blank comes first, and the other two steps depend on it.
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

public class DiYuGuGuFangProcedure {
	/**
	 * Slots 0-7 are read by index, so the menu needs at least eight slots, and && stops reading at
	 * the first mismatch. A non-player, or a player whose menu is not a MenuAccessor, reads
	 * ItemStack.EMPTY, whose item is air, so the check fails at slot 0.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the item types in menu slots 0-7 are compared, never the counts.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.FLINT_AND_STEEL
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.OBSIDIAN.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, this removes at most one blank matched by type from the
				// inventory or the 2x2 crafting grid and returns how many it removed. A return of
				// 0 means none was found, so nothing is given and the menu stays open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DI_YU_GU_GU_FANG_ZHI_ZUO.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the result at the player if the inventory has no room;
				// the items in slots 0-7 stay where they are.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
