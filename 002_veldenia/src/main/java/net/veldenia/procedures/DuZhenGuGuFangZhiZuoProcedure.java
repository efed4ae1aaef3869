/*
 * Crafts DU_ZHEN_GU_GU_FANG from the player's open MenuAccessor menu: slots 0 to 4 must hold
 * specific items and slots 5 to 7 must be empty. Then one KONG_BAI_GU_FANG is taken from the
 * inventory, the product is given and the container is closed.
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

public class DuZhenGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot is compared by item only, so counts and components are ignored; with no player
		// or no MenuAccessor every read is ItemStack.EMPTY, whose air item fails the slot 0 test.
		if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHOU_PI_FEI_CHONG.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHOU_PI_GU.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.HONEYCOMB
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.LAN_DU_CAO.get().asItem()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, clearOrCountMatchingItems removes at most one matching item,
				// also looking in the crafting grid, and returns how many it removed; 0 means none
				// was held, so the method returns before giving anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// giveItemToPlayer places the item in the inventory, or drops it near the player when
			// there is no room.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.DU_ZHEN_GU_GU_FANG.get()).copy());
			// Closing comes last, after the payment and the reward.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
