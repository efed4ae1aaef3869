/*
 * Crafts a JU_CHI_JIN_WU_GU_FANG for a player whose open menu holds a set sequence of eight item
 * types in slots 0 to 7. It removes one KONG_BAI_GU_FANG from the player's inventory, gives the
 * result and closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JuChiJinWuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, not counts. A non-player, or a menu that is not a
		// MenuAccessor, reads EMPTY for every slot, and the menu's ingredients are left in place
		// afterwards.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0 ? _mp0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUEQIGU.get()
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4 ? _mp4.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6 ? _mp6.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8 ? _mp8.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get()
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp10 ? _mp10.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Items.IRON_INGOT
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp12 ? _mp12.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_XUAN_JIN.get()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp14 ? _mp14.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item, also searching the player's crafting grid,
				// and returns how many it took. Zero means none was found, so the method stops
				// before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JU_CHI_JIN_WU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack into the world when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after a successful craft.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
