/*
 * Checks the player's open mod menu for a fixed pattern of mod items and blocks in slots 0 to 7.
 * On a match it consumes one KONG_BAI_GU_FANG item from the player's inventory, gives one
 * DIEJIEGUGUFANG item and closes the menu. A null or non-player entity, or a pattern that does not
 * match, does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Diejiegugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A slot is read only when the open menu is a MenuAccessor; otherwise it counts as empty
		// and the match fails. Only item types are compared, not counts, and slots 3 and 7 both
		// need GUCAIYUANSHI.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench0 ? _mWorkbench0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIMOGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench1 ? _mWorkbench1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIMOGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench2 ? _mWorkbench2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench3 ? _mWorkbench3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench4 ? _mWorkbench4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUXIGU.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench5 ? _mWorkbench5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUBAOPI.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench6 ? _mWorkbench6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench7 ? _mWorkbench7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one blank recipe item, and the reward below is given only when
				// one is found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DIEJIEGUGUFANG.get()).copy();
				// The count is forced to 1, so exactly one item is given.
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after the reward, so it stays open when no blank item was
			// found.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
