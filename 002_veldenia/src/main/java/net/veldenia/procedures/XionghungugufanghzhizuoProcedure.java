/*
 * Turns a matching set of ingredients into one XIONGHUNGUGUFANG item for a player. It reads slots
 * 0 to 7 of the player's open menu through VeldeniaModMenus.MenuAccessor and compares item types
 * only, not counts. If all eight match, it removes one KONG_BAI_GU_FANG from the player's
 * inventory, gives the result and closes the menu. The ingredient stacks in the menu are not
 * removed here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XionghungugufanghzhizuoProcedure {
	/**
	 * A null entity returns at once. For a non-player, or a player whose open menu is not a
	 * MenuAccessor, each slot read falls back to ItemStack.EMPTY, whose item is air, so the first
	 * comparison fails and nothing happens.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
				? accessor.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU_2.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRENHUNPO.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHOUWANGXIONGPI.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGXIONGYAN.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONGPI.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANHUNPO.get())) {
			// With a limit of 1, clearOrCountMatchingItems removes at most one KONG_BAI_GU_FANG
			// and returns how many it removed. It also searches the player's crafting grid. A
			// result of 0 means the player had none, so the method returns before anything is
			// given or the menu is closed.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(
						p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIONGHUNGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack into the player's inventory and drops any
				// part that does not fit near the player, so a full inventory does not lose the
				// result.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// This is reached only after the result has been handed over.
			if (entity instanceof Player _plr9)
				_plr9.closeContainer();
		}
	}
}
