/*
 * Crafts one JINGTIEGUGUFANG for a player whose open menu holds a required pattern in its first
 * eight slots, and charges one KONG_BAI_GU_FANG from the player's inventory for it. The pattern
 * check, the payment, the reward and closing the menu run in that order, and the reward is given
 * only if the payment succeeds.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JingtiegugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0 to 2 must hold SHENGTIEGU, slots 3 and 7 GUCAIYUANSHI, and slots 4 to 6 iron
		// blocks; only item types are compared, not counts. A non-player entity, or an open menu
		// that is not a MenuAccessor, yields ItemStack.EMPTY, whose air item matches none of
		// these, so the check fails.
		if ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGTIEGU.get()
				&& (entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGTIEGU.get()
				&& (entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGTIEGU.get()
				&& (entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem()
				&& (entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem()
				&& (entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem()
				&& (entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item, searching the inventory and the player's
				// crafting grid. A result of 0 means none was found, so the method returns before
				// any reward is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack stktoadd = (new ItemStack(VeldeniaModItems.JINGTIEGUGUFANG.get())).copy();
				stktoadd.setCount(1);
				// If the inventory is full, the helper drops the item in the world at the player
				// rather than discarding it.
				ItemHandlerHelper.giveItemToPlayer(_player, stktoadd);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
