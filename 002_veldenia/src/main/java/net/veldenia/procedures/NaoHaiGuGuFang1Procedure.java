/*
 * Checks whether eight slots of the player's open menu hold a fixed sequence of items. If they do,
 * it takes one KONG_BAI_GU_FANG from the inventory, gives a NAO_HAI_GU_GU_FANG in exchange and
 * closes the menu. The items in the slots are not removed by this code.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class NaoHaiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player or the open
		// menu is not a MenuAccessor, so the whole condition is false in those cases. Slots 3 and
		// 7 both expect GUCAIYUANSHI.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.ERZHANSUIJIGU.get()
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DAZHIGU.get()
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DADAHUIGU.get()
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YOU_XUE_GU.get()
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.ZHI_XUE_GU.get()
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIAOHUIGU.get()
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// The call returns the number of items removed. A result of 0 means the player
				// holds no blank item, so nothing is given and the menu stays open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NAO_HAI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory has no room, giveItemToPlayer drops the stack at the player
				// instead.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the item is given, so the exchange completes before
			// the menu goes away.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
