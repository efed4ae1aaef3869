/*
 * Turns ingredients laid out in an open mod menu, plus one blank item from the player's inventory,
 * into one result item. The player's open menu must expose its slots through the mod's accessor.
 * Slots 0 to 5 must hold the given items, and slots 6 and 7 must be empty. Only then is the blank
 * taken, the result handed over and the menu closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Erzhuanqiangliangugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each test falls back to an empty stack when the entity is not a player or the menu is of
		// another kind. An empty stack's item is air, so such a case fails at the slot 0 test.
		// Menu slot contents are only read here.
		if ((entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get()
				&& (entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get()
				&& (entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUROU_2.get()
				&& (entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()
				&& (entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				// Removes at most one matching item. If the player holds none, nothing is given.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// The crafting grid slots are searched as well. Returning here, before the give
				// step, means no result is handed out unless a blank was actually taken.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANQIANGLIANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops it near the player
				// if it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only on success. A failed slot check or a missing blank leaves it
			// open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
