/*
 * Makes a CHOU_PI_GU_GU_FANG for a player whose open menu holds the expected items. Menu slots 0
 * to 3 must hold CHOU_YING_CAO, a fermented spider eye, GUCAIYUANSHI and LAN_DU_CAO, and slots 4
 * to 7 must be empty. Only item types are compared, not counts. On a match, one KONG_BAI_GU_FANG
 * is taken from the player, the result is given and the menu is closed; the menu slots themselves
 * are not modified here.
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

public class ChouPiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a player, or its open menu is not a MenuAccessor, each slot reads
		// as ItemStack.EMPTY, whose item is air. The first comparison against CHOU_YING_CAO then
		// fails and nothing happens. An empty slot in a MenuAccessor also reads as air, which is
		// what slots 4 to 7 require.
		if ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.CHOU_YING_CAO.get().asItem()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.FERMENTED_SPIDER_EYE
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.LAN_DU_CAO.get().asItem()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item from the inventory and crafting grid and
				// returns how many were removed. Zero means no blank was found, so the procedure
				// stops before any result is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _plr) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHOU_PI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the result into the inventory, or drops it at the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
			}
			// The menu is closed last, only after the blank has been spent and the result handed
			// over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
