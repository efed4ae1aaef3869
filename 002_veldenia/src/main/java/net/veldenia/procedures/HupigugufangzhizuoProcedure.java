/*
 * Turns a filled menu into a recipe item. When the player's open MenuAccessor menu holds the
 * expected item type in each of slots 0 to 7, one KONG_BAI_GU_FANG is taken from the inventory and
 * one HUPIGUGUFANG is given in its place, then the menu is closed. Only item types are compared,
 * not counts, and the eight slot stacks are left in place. Nothing happens for a null entity, a
 * non-player, or a player whose open menu is not a MenuAccessor.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HupigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each test falls back to ItemStack.EMPTY when there is no player or MenuAccessor menu,
		// whose item never equals a mod item, so the whole && chain fails. Slots 3 and 7 both need
		// GUCAIYUANSHI.
		if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck2
				? _mCldCheck2.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUGUGU.get()
				&& (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5
						? _mCldCheck5.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIN_JIA_GU.get()
				&& (entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck8
						? _mCldCheck8.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_PI_GU.get()
				&& (entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck11
						? _mCldCheck11.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck14
						? _mCldCheck14.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUGU.get()
				&& (entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck17
						? _mCldCheck17.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUPI.get()
				&& (entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck20
						? _mCldCheck20.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGHUPI.get()
				&& (entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck23
						? _mCldCheck23.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG, crafting grid included, and returns how
				// many were removed. A result of 0 means the player had none, so the method
				// returns before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUPIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack near the player when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
