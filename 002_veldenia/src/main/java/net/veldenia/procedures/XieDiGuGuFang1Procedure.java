/*
 * Acts as a recipe check on the player's open menu. Slots 0 to 3 must hold GUCAIYUANSHI,
 * GUCAIXIANXUE, CHI_FU_HUA and XUELIANCAO, and slots 4 to 7 must be empty. On a match, one
 * KONG_BAI_GU_FANG is taken from the player's inventory, one XIE_DI_GU_GU_FANG is given, and the
 * menu is closed. The menu slots themselves are left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XieDiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the item type is compared, not the count, so one item in each of slots 0 to 3 is
		// enough. If the entity is not a player or its menu is not a MenuAccessor, every lookup
		// yields ItemStack.EMPTY. That reads as AIR and fails the slot 0 test.
		if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (((_menu.getSlots().get(0)).getItem())) : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (((_menu.getSlots().get(1)).getItem())) : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIXIANXUE.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (((_menu.getSlots().get(2)).getItem())) : ItemStack.EMPTY).getItem()) == VeldeniaModBlocks.CHI_FU_HUA.get().asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (((_menu.getSlots().get(3)).getItem())) : ItemStack.EMPTY).getItem()) == VeldeniaModBlocks.XUELIANCAO.get().asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (((_menu.getSlots().get(4)).getItem())) : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (((_menu.getSlots().get(5)).getItem())) : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (((_menu.getSlots().get(6)).getItem())) : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (((_menu.getSlots().get(7)).getItem())) : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()))) {
			if (entity instanceof Player _player) {
				// Removes one matching item from the inventory or crafting grid. The grant below
				// runs only if one was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> (new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem()), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// Granted only after the blank was consumed. giveItemToPlayer places it in the
				// inventory or drops it if there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_DI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the menu ends this crafting step.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
