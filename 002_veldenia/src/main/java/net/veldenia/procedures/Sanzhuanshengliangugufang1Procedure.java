/*
 * Checks whether the player's open menu holds a required set of items in slots 0 through 7. If it
 * does, the player pays one KONG_BAI_GU_FANG from their inventory and receives one
 * SANZHUANSHENGLIANGUGUFANG, and then the menu is closed. A null entity does nothing, and so does
 * an entity that is not a player or has no matching menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sanzhuanshengliangugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null) {
			return;
		}
		// Each operand reads a menu slot only if the open menu implements MenuAccessor. Otherwise,
		// or for a non-player, it falls back to ItemStack.EMPTY, which never matches, so the whole
		// test fails. Only item types are compared, not counts, so one or 64 of the slot-2 item
		// both pass.
		if ((entity instanceof Player _plr0 ? _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
				&& (entity instanceof Player _plr11 ? _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU.get()
				&& (entity instanceof Player _plr22 ? _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr33 ? _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr44 ? _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get()
				&& (entity instanceof Player _plr55 ? _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()
				&& (entity instanceof Player _plr66 ? _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI.get()
				&& (entity instanceof Player _plr77 ? _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				// Removes at most one matching item, also searching the inventory's crafting grid.
				// The steps below run only when one was
				// removed.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// This step runs only after the removal above succeeded. giveItemToPlayer adds the
				// stack to the inventory, or drops it near the player if it doesn't fit.
				ItemStack _setTo4 = new ItemStack(VeldeniaModItems.SANZHUANSHENGLIANGUGUFANG.get()).copy();
				_setTo4.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setTo4);
			}
			// Closing happens last, after the item is given. This method does not consume the
			// eight menu slots that were checked.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
