/*
 * Trades one KONG_BAI_GU_FANG from a player's inventory for one QUANLIYIFUGUGUFANG when the open
 * mod menu shows the required eight items in its first eight slots. Only the item type in each
 * slot is compared, not the count, and the menu items stay in place. The cost is taken first, then
 * the result is given and the menu closes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class QuanliyifugugufangzhzuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or for a menu that is not a MenuAccessor, each check falls back to
		// ItemStack.EMPTY, whose item never equals a mod item. The whole test then fails and
		// nothing happens.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0 ? _mp0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GONGBEIGU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GONGBEIGU.get())
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIKONGQIAO.get())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3 ? _mp3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4 ? _mp4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIONG_HAO_GU.get())
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5 ? _mp5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get())
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6 ? _mp6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HUA_SHI_GU.get())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7 ? _mp7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item and also searches the inventory menu's
				// crafting grid. A result of 0 means the player had none, and returning here keeps
				// the result from being given for free.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QUANLIYIFUGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the result into the inventory and drops it in the world if
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu stays open when the cost check returns early.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
