/*
 * Crafts one CHETIEGUGUFANG when the player's open menu holds a fixed pattern. Slots 0 to 2 must
 * hold QINGTONGGU and slot 3 GUCAIYUANSHI. Slots 4 to 6 must hold raw iron, an iron ingot and an
 * iron nugget, and slot 7 must be empty. On a match, it takes one KONG_BAI_GU_FANG from the
 * player, hands over the result and closes the menu, in that order.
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

public class ChetiegugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, not counts. A non-player, or a menu that is not a
		// MenuAccessor, yields ItemStack.EMPTY, whose item is air, so the slot 0 test fails and
		// nothing happens.
		if ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGTONGGU.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGTONGGU.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGTONGGU.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.RAW_IRON
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.IRON_INGOT
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.IRON_NUGGET
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, this removes at most one matching item from the inventory and
				// its crafting grid and returns how many it removed. A result of 0 means the
				// player had none, so the craft stops before any reward is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.CHETIEGUGUFANG.get())).copy();
				_setstack.setCount(1);
				// If the inventory has no room, giveItemToPlayer drops the stack at the player
				// rather than losing it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the reward has been handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
