/*
 * Checks that slots 0 to 7 of the player's open menu hold a fixed set of ingredients. If they do,
 * it trades one KONG_BAI_GU_FANG from the player for one FENGLIGUGUFANG and closes the menu. The
 * slot ingredients are only inspected, not removed. A non-player entity, or a player whose open
 * menu is not a MenuAccessor, sees every slot as empty and gets nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Fengligugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// In order, the slots must hold GONGBEIGU, XUAN_FENG_LUN_GU, QING_FENG_LUN_GU,
		// GUCAIYUANSHI, LIU_SHEN_CAO, QING_FENG_LUN_GU, QING_FENG_LUN_GU and GUCAIYUANSHI; only
		// the item type is compared, not the count.
		if ((((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()))
				&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
						? _menu1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()))
				&& (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()))
				&& (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))
				&& (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()))
				&& (((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()))
				&& (((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()))
				&& (((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))) {
			// This removes at most one KONG_BAI_GU_FANG from the inventory or the inventory
			// crafting grid and returns how many it removed; 0 means the player had none, so no
			// output is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FENGLIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the item into the inventory, or drops it near the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
