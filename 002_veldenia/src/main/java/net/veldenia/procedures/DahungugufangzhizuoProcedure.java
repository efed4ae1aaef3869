/*
 * Handles a craft action for a player: it reads the first eight slots of the open menu, and if
 * they hold the expected item kinds with slot 7 empty, it takes one blank recipe from the player,
 * gives a finished recipe and closes the menu. Only item kinds are compared, and the menu's items
 * are not taken.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DahungugufangzhizuoProcedure {
	/**
	 * For a non-player or a menu that is not a MenuAccessor every slot reads as EMPTY, whose item
	 * is air, so the slot 0 check fails.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the open menu holds the recipe's items, swap a blank recipe for the finished one
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn1 ? _mn1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2 ? _mn2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn3 ? _mn3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn4 ? _mn4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FANRENHUNPO.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn5 ? _mn5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YIZHUANHUNPO.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn6 ? _mn6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn7 ? _mn7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one blank recipe from the inventory or 2x2 crafting grid and
				// returns how many were taken; 0 returns before any reward.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// Inserts into the inventory and drops what does not fit near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
