/*
 * Checks an eight-slot pattern in the player's open menu. On a match it trades one
 * KONG_BAI_GU_FANG from the inventory for one XUE_HU_LU_GU_GU_FANG and closes the menu. The menu
 * slots are only read; nothing in them is taken here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XueHuLuGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0 to 4 must hold oak log, oak leaves, GUCAIXIANXUE, GUCAIYUANSHI and GUCAIXIANXUE
		// in that order, in any count. Slots 5 to 7 must be empty, since an empty stack's item is
		// air. A non-player, or a menu without MenuAccessor, yields ItemStack.EMPTY, which fails
		// the oak-log test, so nothing happens.
		if (((entity instanceof Player _plSlotEnt0 && _plSlotEnt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerSlotMenu0 ? _playerSlotMenu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.OAK_LOG.asItem()
				&& (entity instanceof Player _plSlotEnt1 && _plSlotEnt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerSlotMenu1
						? _playerSlotMenu1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.OAK_LEAVES.asItem()
				&& (entity instanceof Player _plSlotEnt2 && _plSlotEnt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerSlotMenu2
						? _playerSlotMenu2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& (entity instanceof Player _plSlotEnt3 && _plSlotEnt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerSlotMenu3
						? _playerSlotMenu3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plSlotEnt4 && _plSlotEnt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerSlotMenu4
						? _playerSlotMenu4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& (entity instanceof Player _plSlotEnt5 && _plSlotEnt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerSlotMenu5
						? _playerSlotMenu5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plSlotEnt6 && _plSlotEnt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerSlotMenu6
						? _playerSlotMenu6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plSlotEnt7 && _plSlotEnt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerSlotMenu7
						? _playerSlotMenu7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item, also searching the crafting grid, and returns
				// how many were removed. A result of 0 means the player has none, so no reward is
				// given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setch = (new ItemStack(VeldeniaModItems.XUE_HU_LU_GU_GU_FANG.get())).copy();
				_setch.setCount(1);
				// giveItemToPlayer drops into the world whatever does not fit in the inventory.
				ItemHandlerHelper.giveItemToPlayer(_player, _setch);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
