/*
 * Checks an open mod menu for a fixed recipe: three SHI_PI_GU in slots 0–2, a spider eye in slot
 * 3, coal in slot 4, GUCAIYUANSHI in slot 5, another spider eye in slot 6, and an empty slot 7. On
 * a match, the player must give up one KONG_BAI_GU_FANG from their inventory. They then receive
 * one CHONG_ZHI_GU_GU_FANG, and the menu closes. The menu slots themselves are only read here.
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

public class ChongZhiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player or the open
		// menu is not a MenuAccessor. The && chain stops at the first mismatch, so a non-player
		// fails at slot 0.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHI_PI_GU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHI_PI_GU.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHI_PI_GU.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Items.SPIDER_EYE
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Items.COAL
				&& (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Items.SPIDER_EYE
				&& (entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				{
					// The copy is used only for its item type in the predicate. The player's
					// crafting slots are passed as well, so they are also searched for the item to
					// remove.
					ItemStack _stktoremove = (_setstack).copy();
					// Removes at most one KONG_BAI_GU_FANG from the inventory; nothing further
					// happens when none is found.
					if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) < 1)
						return;
				}
			}
			if (entity instanceof Player _player) {
				// The count is forced to 1, so a single item is handed out per successful craft.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHONG_ZHI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory and drops it in the world if
				// the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the menu ends the crafting screen once the reward has been given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
