/*
 * Checks that the player's open mod menu holds a specific item type in each of its first eight
 * slots, ignoring counts. If all eight match, it trades one inventory item for one result item and
 * closes the menu. The menu stacks themselves are only read.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sanzhuanhuiliangugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a player, or its menu is not a MenuAccessor, each lookup falls back
		// to ItemStack.EMPTY, whose air item matches none of the listed items. The && chain also
		// stops at the first slot that fails.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU.get()
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU.get()
				&& (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
						? _menu4.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU.get()
				&& (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
						? _menu6.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
						? _menu8.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get()
				&& (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10
						? _menu10.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()
				&& (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12
						? _menu12.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUJIAO_3.get()
				&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14
						? _menu14.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, this removes at most one matching item from the inventory and
				// crafting grid and returns how many it removed. A result of 0 returns before
				// anything is given.
				if (((Player) entity).getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANHUILIANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// The result goes into the inventory, or is dropped at the player if there is no
				// room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after a successful trade, because the early return skips
			// this step.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
