/*
 * Crafts a recipe item from an open mod menu. When slot 0 is empty and slots 1-7 hold the required
 * item types, it takes one blank recipe item from the player, gives one finished recipe item and
 * closes the menu. Only item types are compared, not counts or components. The ingredients in the
 * menu are never removed.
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

public class GengYunGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// slots 0-7 of the open menu must hold this exact layout
		if ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.COMPOSTER.asItem()
				&& (entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET
				&& (entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.DIRT.asItem()
				&& (entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.SAND.asItem()
				&& (entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.COARSE_DIRT.asItem()
				&& (entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// The blank is taken before anything is given, so a player without one gets nothing.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item from the inventory and the player's own
				// crafting grid and returns how many it removed. A result of 0 means no blank was
				// found, so the method stops here.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GENG_YUN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// Puts the stack into the inventory. When there is no room, it drops the stack at
				// the player, so the reward is not lost.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the menu ends the exchange. Because slots 0-7 are left as they were,
			// reopening the menu with the same layout and another blank repeats it.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
