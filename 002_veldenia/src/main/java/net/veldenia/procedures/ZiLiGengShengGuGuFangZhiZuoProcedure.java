/*
 * Crafts ZI_LI_GENG_SHENG_GU_GU_FANG from the player's open menu. Menu slots 0 to 4 must hold five
 * specific items and slots 5 to 7 must be empty. When they do, one KONG_BAI_GU_FANG is removed
 * from the player, one result is given, and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ZiLiGengShengGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		// A null entity returns before any menu or inventory is read.
		if (entity == null)
			return;
		// Only item types are compared, never counts. An empty slot reports air as its item, so
		// the last three checks pass for empty slots. A non-player, or a menu without
		// MenuAccessor, yields EMPTY, which fails the slot 0 check and ends the call.
		if ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()
				&& (entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHI_GU.get()
				&& (entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_SHI_GU.get()
				&& (entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_XIN_CAO_GEN.get()
				&& (entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// This removes at most one matching item from the inventory and the crafting grid and
			// returns how many were removed. A return of 0 means the player has no blank, so the
			// call exits before giving anything or closing the menu.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				if (_player.getInventory()
						.clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1,
								_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// The result goes into the inventory, or is dropped near the player if the
				// inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after a successful craft, because the missing-blank case has
			// already returned.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
