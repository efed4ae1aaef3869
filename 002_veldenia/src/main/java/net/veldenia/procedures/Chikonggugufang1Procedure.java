/*
 * A crafting check for an open mod menu. When slots 0 to 7 hold the required items in order, it
 * removes one KONG_BAI_GU_FANG from the player's inventory, gives one CHIKONGGUGUFANG and closes
 * the menu. The items in the slots are only compared, not consumed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Chikonggugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A slot reads as empty when the entity is not a player or the open menu is not a
		// MenuAccessor, so the recipe then fails. Only the item type is compared, not the count,
		// and slots 3 and 7 both need GUCAIYUANSHI.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwg ? _mwg.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwg ? _mwg.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIMOGU.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwg ? _mwg.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwg ? _mwg.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwg ? _mwg.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIANSHOUWANGBAOZHUA.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwg ? _mwg.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIANSHOUBAOPI.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwg ? _mwg.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwg ? _mwg.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1 this removes at most one matching item and returns how many
				// were removed. A result of 0 means the player has no blank item, so the method
				// returns before any reward.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _entity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHIKONGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the item into the inventory and drops it at the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
			}
			// The menu is closed only after a successful craft.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
