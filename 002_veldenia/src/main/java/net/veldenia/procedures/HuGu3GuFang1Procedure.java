/*
 * Crafts a HU_GU_3_GU_FANG item when the player's open menu holds a fixed item in each of slots 0
 * to 7. Only one blank KONG_BAI_GU_FANG is taken, from the player's inventory, and the procedure
 * stops before any reward if none is found. On success the result goes to the player and the menu
 * is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HuGu3GuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// slots 0-7 of the open menu must hold the recipe ingredients
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc ? _mc.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HU_GU_2.get()) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc ? _mc.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HU_GU_2.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc ? _mc.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HU_GU.get()) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc ? _mc.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANYUANQI.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc ? _mc.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANJINGQI.get()) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc ? _mc.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANLIQI.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc ? _mc.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANJINQI.get()) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc ? _mc.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a maximum of 1 this removes at most one matching item and returns how many
				// it removed. A result of 0 means the player has no blank, so the procedure
				// returns and nothing is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_3_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory and drops it at the player when
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the reward has been handed out.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
